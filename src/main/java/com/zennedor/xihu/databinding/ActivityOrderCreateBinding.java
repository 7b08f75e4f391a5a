/*
 * Gives typed access to the views of the activity_order_create layout. An instance comes only from
 * bind, either directly on a tree that is already inflated or through inflate, which builds the
 * tree and then calls bind. bind looks up each field once, and the final fields all point into
 * that one tree, whose root getRoot returns. If the layout lacks an expected id, bind throws
 * rather than returning a partly filled binding.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityOrderCreateBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. For this layout, clRoot refers to the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAgreement;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * Not found by id: bind assigns the root itself, cast to ConstraintLayout, so clRoot and
   * getRoot() are always the same view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final QMUILinearLayout linBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor is private so that every instance goes through bind, which checks each
   * argument for null before it gets here.
   */
  private ActivityOrderCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAgreement, @NonNull QMUIButton btnSubmit,
      @NonNull CheckBox cbAgreement, @NonNull ConstraintLayout clRoot,
      @NonNull EditText editContent, @NonNull QMUILinearLayout linBottom,
      @NonNull RecyclerView rvList, @NonNull TitleBarLayout titleBar,
      @NonNull TextView tvAgreement, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnAgreement = btnAgreement;
    this.btnSubmit = btnSubmit;
    this.cbAgreement = cbAgreement;
    this.clRoot = clRoot;
    this.editContent = editContent;
    this.linBottom = linBottom;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container and the
    // new tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so here a parent only supplies layout params, and attaching
    // is done explicitly below. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCreateBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. At that
    // point id still holds the id that was not found.
    missingId: {
      id = R.id.btnAgreement;
      LinearLayout btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      // The cast runs before the later lookups. A root that is not a ConstraintLayout therefore
      // fails here with a ClassCastException, not with the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.linBottom;
      QMUILinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ActivityOrderCreateBinding((ConstraintLayout) rootView, btnAgreement, btnSubmit,
          cbAgreement, clRoot, editContent, linBottom, rvList, titleBar, tvAgreement, tvType);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tvType gives
    // a message ending in id/tvType. If both rvList and tvType are absent, only rvList is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
