/*
 * Gives typed access to the six child views of the item_order_list layout. Both inflate methods
 * end in bind, which can also take a view inflated elsewhere. bind checks every required child
 * before the private constructor runs, so an instance never holds a null view.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.xihu.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout btnRoot;

  @NonNull
  public final ConstraintLayout clTitleBg;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout linTxtRoot;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull QMUILinearLayout btnRoot,
      @NonNull ConstraintLayout clTitleBg, @NonNull ImageView imgType,
      @NonNull LinearLayout linTxtRoot, @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnRoot = btnRoot;
    this.clTitleBg = clTitleBg;
    this.imgType = imgType;
    this.linTxtRoot = linTxtRoot;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while still returning the layout's own root for bind. Attaching is then done
    // by hand, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view and
    // skips the rest. If btnRoot is found but clTitleBg is not, the message names clTitleBg.
    missingId: {
      id = R.id.btnRoot;
      QMUILinearLayout btnRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnRoot == null) {
        break missingId;
      }

      id = R.id.clTitleBg;
      ConstraintLayout clTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBg == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.linTxtRoot;
      LinearLayout linTxtRoot = ViewBindings.findChildViewById(rootView, id);
      if (linTxtRoot == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemOrderListBinding((LinearLayout) rootView, btnRoot, clTitleBg, imgType,
          linTxtRoot, tvStatus, tvType);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
