/*
 * Gives typed access to the views of the activity_personal_unregister layout: a submit button, a
 * bottom bar, a title bar and a WebView under a LinearLayout root. inflate builds the tree and
 * calls bind, which finds each view once and stores it in a final field. The first view that
 * cannot be found makes bind throw, so callers never see a binding with a view missing.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityPersonalUnregisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final QMUILinearLayout linBottom;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * bind only locates this WebView and applies no settings to it.
   */
  @NonNull
  public final WebView webView;

  private ActivityPersonalUnregisterBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnSubmit, @NonNull QMUILinearLayout linBottom,
      @NonNull TitleBarLayout titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.linBottom = linBottom;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach the root. Attaching happens only through addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_unregister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalUnregisterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.linBottom;
      QMUILinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A root of another type throws a
      // ClassCastException once all four lookups have passed.
      return new ActivityPersonalUnregisterBinding((LinearLayout) rootView, btnSubmit, linBottom,
          titleBar, webView);
    }
    // For example, a missing webView gives a message ending in id/webView. If linBottom is missing
    // as well, linBottom is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
