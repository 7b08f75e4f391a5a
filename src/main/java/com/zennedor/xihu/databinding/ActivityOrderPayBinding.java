/*
 * Gives typed access to the views of the activity_order_pay layout: a submit button, a bottom bar,
 * a radio group with two radio buttons, a title bar, a price text and an included sub-layout
 * wrapped in its own binding. inflate creates the tree and delegates to bind, which looks up each
 * view once in a fixed order and stores it in a final field. A missing id stops bind with an
 * exception that names the first absent view.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ActivityOrderPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final QMUIConstraintLayout clBottom;

  /**
   * Nested binding built from the included layout's root; the views inside the include are
   * accessed through it.
   */
  @NonNull
  public final ItemOrderListBinding included;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RadioButton rbWx;

  @NonNull
  public final RadioButton rbZfb;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private constructor; bind is the only caller and passes only non-null views.
   */
  private ActivityOrderPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIButton btnSubmit, @NonNull QMUIConstraintLayout clBottom,
      @NonNull ItemOrderListBinding included, @NonNull RadioGroup rbGroup,
      @NonNull RadioButton rbWx, @NonNull RadioButton rbZfb, @NonNull TitleBarLayout titleBar,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clBottom = clBottom;
    this.included = included;
    this.rbGroup = rbGroup;
    this.rbWx = rbWx;
    this.rbZfb = rbZfb;
    this.titleBar = titleBar;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and attaching happens below only when asked.
    // That path needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPayBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // A failed lookup breaks out of this block with id still set, which the code after the block
    // uses to build the error message.
    missingId: {
      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clBottom;
      QMUIConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Created as soon as the included root is found, before rbGroup and the remaining views are
      // looked up.
      ItemOrderListBinding binding_included = ItemOrderListBinding.bind(included);

      id = R.id.rbGroup;
      RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      // rbWx and rbZfb are searched for from the root like every other view, so bind does not
      // check that they sit inside rbGroup.
      id = R.id.rbWx;
      RadioButton rbWx = ViewBindings.findChildViewById(rootView, id);
      if (rbWx == null) {
        break missingId;
      }

      id = R.id.rbZfb;
      RadioButton rbZfb = ViewBindings.findChildViewById(rootView, id);
      if (rbZfb == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a different root
      // type throws a ClassCastException here.
      return new ActivityOrderPayBinding((ConstraintLayout) rootView, btnSubmit, clBottom,
          binding_included, rbGroup, rbWx, rbZfb, titleBar, tvTotalPrice);
    }
    // For example, a missing rbZfb produces a message ending in id/rbZfb. If rbGroup is missing
    // too, rbGroup is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
