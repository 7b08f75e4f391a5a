/*
 * Gives typed access to the views of the VIP accompany screen: call and order buttons, bottom bar,
 * type image, title bar, three text fields and an embedded WebView. Both inflate methods create
 * the view tree and hand it to bind, and bind can also be called directly on a tree that is
 * already inflated. bind looks up each required id in a fixed order and builds the binding only
 * when all of them are present. So every public field of a returned instance is non-null, and one
 * missing view makes the whole call throw.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;

/**
 * Holds the views of the activity_vip_accompany layout, whose root is a ConstraintLayout.
 */
public final class ActivityVipAccompanyBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it as a ConstraintLayout because bind
     * casts the given view to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound as a TextView despite its name; the layout's view with this id must be a TextView or a
     * subclass of it.
     */
    @NonNull
    public final TextView btnCall;

    @NonNull
    public final QMUIButton btnNow;

    @NonNull
    public final QMUIConstraintLayout clBottom;

    @NonNull
    public final ImageView imgType;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final WebView webView;

    /**
     * Reached only from bind, after all nine child views have been found.
     */
    private ActivityVipAccompanyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCall,
            @NonNull QMUIButton btnNow, @NonNull QMUIConstraintLayout clBottom, @NonNull ImageView imgType,
            @NonNull TitleBarLayout titleBar, @NonNull TextView tvAlert, @NonNull TextView tvIntro,
            @NonNull TextView tvPrice, @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.btnNow = btnNow;
        this.clBottom = clBottom;
        this.imgType = imgType;
        this.titleBar = titleBar;
        this.tvAlert = tvAlert;
        this.tvIntro = tvIntro;
        this.tvPrice = tvPrice;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes are not turned into layout params.
     */
    @NonNull
    public static ActivityVipAccompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipAccompanyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is requested; the root is added by hand
        // below, so the same path serves both cases.
        View root = inflater.inflate(R.layout.activity_vip_accompany, parent, false);
        // A true flag with a null parent cannot work, since addView is called on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in field order and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static ActivityVipAccompanyBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup, so that after a break it names the first missing view.
        int id;
        // Any lookup that returns null jumps past the return to the throw below.
        missingId: {
            id = R.id.btnCall;
            TextView btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.btnNow;
            QMUIButton btnNow = ViewBindings.findChildViewById(rootView, id);
            if (btnNow == null) {
                break missingId;
            }

            id = R.id.clBottom;
            QMUIConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.imgType;
            ImageView imgType = ViewBindings.findChildViewById(rootView, id);
            if (imgType == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvAlert;
            TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvAlert == null) {
                break missingId;
            }

            id = R.id.tvIntro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout.
            return new ActivityVipAccompanyBinding((ConstraintLayout) rootView, btnCall, btnNow, clBottom,
                    imgType, titleBar, tvAlert, tvIntro, tvPrice, webView);
        }
        // Example: with btnCall, btnNow and clBottom found but imgType missing, id is
        // R.id.imgType, and the message carries its package:id/imgType name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
