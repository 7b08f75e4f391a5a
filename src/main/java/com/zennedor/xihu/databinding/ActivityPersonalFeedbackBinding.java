/*
 * Gives typed access to the views of the activity_personal_feedback layout, whose root is a
 * LinearLayout. inflate creates the tree and passes it to bind, which looks up the button, input
 * field, bottom bar, list and title bar in turn and stores them in final fields. If any of the
 * five is missing, bind throws instead of returning a binding.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityPersonalFeedbackBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the order screens, so getRoot
   * returns a LinearLayout too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final QMUILinearLayout linBottom;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TitleBarLayout titleView;

  private ActivityPersonalFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnSubmit, @NonNull EditText etInput,
      @NonNull QMUILinearLayout linBottom, @NonNull RecyclerView rcList,
      @NonNull TitleBarLayout titleView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.linBottom = linBottom;
    this.rcList = rcList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root, and only the explicit addView does. A true attachToParent
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_personal_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalFeedbackBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // On any failed lookup, control leaves this block with id holding the missing view's id.
    missingId: {
      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.linBottom;
      QMUILinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleBarLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups succeed. A root of another type
      // throws a ClassCastException here.
      return new ActivityPersonalFeedbackBinding((LinearLayout) rootView, btnSubmit, etInput,
          linBottom, rcList, titleView);
    }
    // For example, a missing rcList gives a message ending in id/rcList. If etInput is absent too,
    // etInput is named, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
