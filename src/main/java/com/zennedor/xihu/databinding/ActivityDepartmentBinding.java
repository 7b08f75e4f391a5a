/*
 * Binds the activity_department layout: a search row made of a TextView, a nested ConstraintLayout
 * and an EditText, plus two RecyclerViews and a TitleBarLayout. inflate creates the view tree and
 * defers to bind, so both paths share one lookup routine. bind resolves the six ids one after
 * another and builds the instance only after every one is found, which lets each field be final
 * and non-null.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;

public final class ActivityDepartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearch;

  /**
   * A nested ConstraintLayout, separate from the private root of the same type; bind finds it
   * among rootView's descendants.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final TitleBarLayout titleBar;

  private ActivityDepartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearch, @NonNull ConstraintLayout clSearch, @NonNull EditText etInput,
      @NonNull RecyclerView rvCity, @NonNull RecyclerView rvProvince,
      @NonNull TitleBarLayout titleBar) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.clSearch = clSearch;
    this.etInput = etInput;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same root on every call; the narrowed ConstraintLayout type rests on the cast in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_department, parent, false);
    if (attachToParent) {
      // Added after inflation rather than through inflate's attach flag, so the value handed to
      // bind is the layout's root, not parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, and it is read only after a break, to name the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rvCity;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rvProvince;
      RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityDepartmentBinding((ConstraintLayout) rootView, btnSearch, clSearch, etInput,
          rvCity, rvProvince, titleBar);
    }
    // getResourceName turns the failing integer id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
