/*
 * Gives typed access to the album, camera and cancel views of the popup_camera layout. The inflate
 * overloads build the layout and pass its root to bind. bind resolves the three children in order
 * and stops at the first missing one with an exception naming it.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.xihu.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class PopupCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView rather than a button type, so bind accepts any TextView-derived view with
   * this id.
   */
  @NonNull
  public final TextView btnAlbum;

  @NonNull
  public final TextView btnCamera;

  /**
   * Typed as QMUIButton, so the view with the btnCancel id must be that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIButton btnCancel;

  private PopupCameraBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAlbum,
      @NonNull TextView btnCamera, @NonNull QMUIButton btnCancel) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call so the returned view is always the popup root, which
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.popup_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAlbum;
      TextView btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      TextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      QMUIButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new PopupCameraBinding((LinearLayout) rootView, btnAlbum, btnCamera, btnCancel);
    }
    // id here is the view whose lookup returned null, since every lookup stores its id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
