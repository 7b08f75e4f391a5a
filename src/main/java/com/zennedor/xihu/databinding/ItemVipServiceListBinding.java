/*
 * Gives typed access to the index image and name text of the item_vip_service_list layout, whose
 * root is a ConstraintLayout. Each inflate path ends in bind, which looks up both children and
 * throws a NullPointerException naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.xihu.R;

public final class ItemVipServiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIndex;

  @NonNull
  public final TextView tvName;

  private ItemVipServiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIndex, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgIndex = imgIndex;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent for layout params but attached separately, so bind always
    // receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_vip_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipServiceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgIndex;
      ImageView imgIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so neither field is null.
      return new ItemVipServiceListBinding((ConstraintLayout) rootView, imgIndex, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
