/*
 * Gives typed access to the four views of the activity_pay_success layout: two buttons, a linear
 * container and a title bar. inflate builds the tree and hands it to bind, which looks up each
 * view once and keeps it in a final field. If any of them is absent, bind throws an exception
 * naming the first one it could not find.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIButton btnBackHome;

  @NonNull
  public final QMUIButton btnOrderDetail;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final TitleBarLayout titleBar;

  private ActivityPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIButton btnBackHome, @NonNull QMUIButton btnOrderDetail,
      @NonNull LinearLayout linEmpty, @NonNull TitleBarLayout titleBar) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnOrderDetail = btnOrderDetail;
    this.linEmpty = linEmpty;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so attaching only happens through the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // A break from any lookup lands after this block with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.btnBackHome;
      QMUIButton btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btnOrderDetail;
      QMUIButton btnOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetail == null) {
        break missingId;
      }

      id = R.id.linEmpty;
      LinearLayout linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. A root of another type fails with a
      // ClassCastException after all four lookups have passed.
      return new ActivityPaySuccessBinding((ConstraintLayout) rootView, btnBackHome,
          btnOrderDetail, linEmpty, titleBar);
    }
    // For example, a missing titleBar gives a message ending in id/titleBar. If btnOrderDetail is
    // missing as well, it is reported instead, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
