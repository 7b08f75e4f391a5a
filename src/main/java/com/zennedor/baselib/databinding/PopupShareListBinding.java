package com.zennedor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.R;

/**
 * Typed handles to the views of the popup_share_list layout. Every field is non-null once bind
 * returns.
 */
public final class PopupShareListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imgLogo;

    public final LinearLayout linShare;

    public final TextView tvName;

    private PopupShareListBinding(LinearLayout rootView, ImageView imgLogo, LinearLayout linShare,
            TextView tvName) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.linShare = linShare;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopupShareListBinding inflate(LayoutInflater inflater) {
        // With no parent the root's XML layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static PopupShareListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here and addView is done separately. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.popup_share_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupShareListBinding bind(View rootView) {
        // Any missing required view breaks out to the exception below with its id.
        int id;
        missingId: {
            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            // linShare is the root itself, because findChildViewById only searches below
            // rootView. A root that is not a LinearLayout throws ClassCastException.
            LinearLayout linShare = (LinearLayout) rootView;

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new PopupShareListBinding((LinearLayout) rootView, imgLogo, linShare, tvName);
        }
        // id still holds the first lookup that failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
