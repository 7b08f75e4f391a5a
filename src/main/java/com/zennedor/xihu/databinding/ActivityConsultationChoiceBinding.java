/*
 * Wraps the activity_consultation_choice layout and exposes nine of its descendant views as final
 * fields that are non-null once an instance exists. inflate builds the view tree and hands its
 * root to bind, and bind can also be called on a tree built elsewhere. bind resolves each id in a
 * fixed order and either returns a fully filled instance or throws, so it never returns a partly
 * bound object.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityConsultationChoiceBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the layout's top view to
   * ConstraintLayout, so a tree with a top view of another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIButton btnAdd;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final QMUILinearLayout linBottom;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  /**
   * Private so every instance comes from bind, which has already null-checked each view.
   */
  private ActivityConsultationChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIButton btnAdd, @NonNull TextView btnSave, @NonNull QMUILinearLayout linBottom,
      @NonNull LinearLayout linEmpty, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TitleBarLayout titleBar, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSave = btnSave;
    this.linBottom = linBottom;
    this.linEmpty = linEmpty;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultationChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultationChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so bind receives the
    // layout's own root rather than parent; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_consultation_choice, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultationChoiceBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // Each break leaves this labeled block at the first absent view and skips the rest, so if
    // btnSave and tvHint1 are both absent, only btnSave is reported.
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById searches below rootView, and its result type is inferred from this
      // variable, so a view with this id but of another class throws ClassCastException here
      // instead of giving null.
      QMUIButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.linBottom;
      QMUILinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.linEmpty;
      LinearLayout linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.tvHint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvHint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      return new ActivityConsultationChoiceBinding((ConstraintLayout) rootView, btnAdd, btnSave,
          linBottom, linEmpty, refreshLayout, rvList, titleBar, tvHint1, tvHint2);
    }
    // This is reached only through a break. The message names the resource in package:type/entry
    // form, such as "com.zennedor.xihu:id/btnSave", rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
