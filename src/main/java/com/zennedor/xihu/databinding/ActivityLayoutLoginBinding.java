/*
 * Binds the activity_layout_login layout, whose root is a LinearLayout, to seven typed fields: two
 * QMUIButtons, a CheckBox, two EditTexts and two TextViews. inflate creates the tree and passes
 * its root to bind. bind finds each view by id and returns an instance only when all are present;
 * otherwise it throws a NullPointerException that names the first absent id.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.xihu.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityLayoutLoginBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other bindings, so getRoot and
   * the cast in bind both use LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnLogin;

  @NonNull
  public final QMUIButton btnSend;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputTel;

  @NonNull
  public final TextView tvTitl2e;

  @NonNull
  public final TextView tvTitle;

  private ActivityLayoutLoginBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnLogin,
      @NonNull QMUIButton btnSend, @NonNull CheckBox cbAgreement, @NonNull EditText etInputCode,
      @NonNull EditText etInputTel, @NonNull TextView tvTitl2e, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSend = btnSend;
    this.cbAgreement = cbAgreement;
    this.etInputCode = etInputCode;
    this.etInputTel = etInputTel;
    this.tvTitl2e = tvTitl2e;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching is done below by addView, so the
    // returned root is the layout's LinearLayout itself.
    View root = inflater.inflate(R.layout.activity_layout_login, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLogin;
      QMUIButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSend;
      QMUIButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      // If a view of a class other than CheckBox has this id, it throws ClassCastException at this
      // assignment rather than breaking out.
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.etInputCode;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.etInputTel;
      EditText etInputTel = ViewBindings.findChildViewById(rootView, id);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.tvTitl2e;
      TextView tvTitl2e = ViewBindings.findChildViewById(rootView, id);
      if (tvTitl2e == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityLayoutLoginBinding((LinearLayout) rootView, btnLogin, btnSend, cbAgreement,
          etInputCode, etInputTel, tvTitl2e, tvTitle);
    }
    // After a break, id still holds the last id tried, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
