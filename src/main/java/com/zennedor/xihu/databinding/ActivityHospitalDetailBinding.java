/*
 * Binds the activity_hospital_detail layout, whose views include an AppBarLayout, a
 * CollapsingToolbarLayout, an ImageView, a QMUILinearLayout, two RecyclerViews, a TitleBarLayout,
 * two TextViews and a QMUIButton. The private constructor sets ten public final fields once, and
 * getRoot gives the ConstraintLayout root. inflate produces the tree and bind checks it, forming
 * one path. If a layout change drops or renames any of these ids, bind throws instead of returning
 * a half-filled binding.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityHospitalDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collToolbar;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final QMUILinearLayout linTop;

  @NonNull
  public final RecyclerView rvAccompanyList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHospitalName;

  /**
   * bind casts the view with the tvLevel id to QMUIButton, so the layout must declare it with that
   * class or a subclass.
   */
  @NonNull
  public final QMUIButton tvLevel;

  /**
   * Arguments arrive in the same order as bind's lookups; the constructor only stores them and
   * checks nothing, relying on bind.
   */
  private ActivityHospitalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collToolbar,
      @NonNull ImageView imgBg, @NonNull QMUILinearLayout linTop,
      @NonNull RecyclerView rvAccompanyList, @NonNull RecyclerView rvList,
      @NonNull TitleBarLayout titleBar, @NonNull TextView tvDesc,
      @NonNull TextView tvHospitalName, @NonNull QMUIButton tvLevel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collToolbar = collToolbar;
    this.imgBg = imgBg;
    this.linTop = linTop;
    this.rvAccompanyList = rvAccompanyList;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvHospitalName = tvHospitalName;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is; if it were true, inflate would
    // return parent and bind would search and cast the wrong tree.
    View root = inflater.inflate(R.layout.activity_hospital_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, starting with appbar, so if collToolbar and tvLevel are both
      // missing, the exception names collToolbar.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collToolbar;
      CollapsingToolbarLayout collToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collToolbar == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.linTop;
      QMUILinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.rvAccompanyList;
      RecyclerView rvAccompanyList = ViewBindings.findChildViewById(rootView, id);
      if (rvAccompanyList == null) {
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

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHospitalName;
      TextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalName == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      QMUIButton tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // Reachable only after all ten views are found; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ActivityHospitalDetailBinding((ConstraintLayout) rootView, appbar, collToolbar,
          imgBg, linTop, rvAccompanyList, rvList, titleBar, tvDesc, tvHospitalName, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
