/*
 * Gives typed access to the four check boxes and three plain views of the item_order_status
 * layout. The inflate overloads create the layout and pass its root to bind. bind looks up all
 * seven children in declaration order and builds the binding only when none is missing.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.xihu.R;

public final class ItemOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbStatus1;

  @NonNull
  public final CheckBox cbStatus2;

  @NonNull
  public final CheckBox cbStatus3;

  @NonNull
  public final CheckBox cbStatus4;

  /**
   * Held as plain View, so these children need no particular subtype, and any view with the
   * matching id passes bind.
   */
  @NonNull
  public final View vSplit1;

  @NonNull
  public final View vSplit2;

  @NonNull
  public final View vSplit3;

  /**
   * Private, so instances come only from bind, after all seven lookups have returned non-null
   * views.
   */
  private ItemOrderStatusBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbStatus1,
      @NonNull CheckBox cbStatus2, @NonNull CheckBox cbStatus3, @NonNull CheckBox cbStatus4,
      @NonNull View vSplit1, @NonNull View vSplit2, @NonNull View vSplit3) {
    this.rootView = rootView;
    this.cbStatus1 = cbStatus1;
    this.cbStatus2 = cbStatus2;
    this.cbStatus3 = cbStatus3;
    this.cbStatus4 = cbStatus4;
    this.vSplit1 = vSplit1;
    this.vSplit2 = vSplit2;
    this.vSplit3 = vSplit3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated without layout params from any container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and addView below attaches the root, so the
    // returned root stays the layout's own LinearLayout. A null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.item_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: any null lookup breaks out with id still set to
    // that view. If cbStatus1 to cbStatus3 are found but cbStatus4 is not, the error names
    // cbStatus4 and the split views are never searched.
    missingId: {
      id = R.id.cbStatus1;
      CheckBox cbStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (cbStatus1 == null) {
        break missingId;
      }

      id = R.id.cbStatus2;
      CheckBox cbStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (cbStatus2 == null) {
        break missingId;
      }

      id = R.id.cbStatus3;
      CheckBox cbStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (cbStatus3 == null) {
        break missingId;
      }

      id = R.id.cbStatus4;
      CheckBox cbStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (cbStatus4 == null) {
        break missingId;
      }

      id = R.id.vSplit1;
      View vSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (vSplit1 == null) {
        break missingId;
      }

      id = R.id.vSplit2;
      View vSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (vSplit2 == null) {
        break missingId;
      }

      id = R.id.vSplit3;
      View vSplit3 = ViewBindings.findChildViewById(rootView, id);
      if (vSplit3 == null) {
        break missingId;
      }

      return new ItemOrderStatusBinding((LinearLayout) rootView, cbStatus1, cbStatus2, cbStatus3,
          cbStatus4, vSplit1, vSplit2, vSplit3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
