/*
 * Binds the views of the picture_title_bar layout to typed final fields. Both inflate overloads
 * inflate the layout detached, attach it by hand if asked, and hand the root to bind. bind looks
 * up eight children in a fixed order and uses the root itself as titleBar. It returns the filled
 * binding or throws for the first id with no view.
 */
package com.zennedor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.R;

public final class PictureTitleBarBinding implements ViewBinding {
    /**
     * Same object as titleBar; exposed via getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so the lookup accepts any kind of view with this id.
     */
    public final View btnCheck;

    public final TextView check;

    public final ImageView ivArrow;

    public final ImageView pictureLeftBack;

    public final TextView pictureRight;

    public final TextView pictureTitle;

    public final RelativeLayout rlAlbum;

    /**
     * Not looked up: bind assigns the root cast to RelativeLayout.
     */
    public final RelativeLayout titleBar;

    /**
     * Plain View like btnCheck; any view type with R.id.viewClickMask satisfies bind.
     */
    public final View viewClickMask;

    private PictureTitleBarBinding(RelativeLayout rootView, View btnCheck, TextView check,
            ImageView ivArrow, ImageView pictureLeftBack, TextView pictureRight, TextView pictureTitle,
            RelativeLayout rlAlbum, RelativeLayout titleBar, View viewClickMask) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.check = check;
        this.ivArrow = ivArrow;
        this.pictureLeftBack = pictureLeftBack;
        this.pictureRight = pictureRight;
        this.pictureTitle = pictureTitle;
        this.rlAlbum = rlAlbum;
        this.titleBar = titleBar;
        this.viewClickMask = viewClickMask;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PictureTitleBarBinding inflate(LayoutInflater inflater) {
        // A null parent with false yields a root that is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static PictureTitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent, so bind always
        // receives the root.
        View root = inflater.inflate(R.layout.picture_title_bar, parent, false);
        // addView needs a non-null parent here; a null parent with true throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PictureTitleBarBinding bind(View rootView) {
        // Any missing required view breaks out to the exception below with its id.
        int id;
        // The last id set is the one reported, so the exception names the first view missing in
        // lookup order; e.g. with btnCheck, check and ivArrow present but pictureLeftBack absent,
        // it reports R.id.pictureLeftBack.
        missingId: {
            id = R.id.btnCheck;
            View btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.check;
            // Each result is cast to its declared type on assignment, so a view with this id but
            // another type throws ClassCastException rather than breaking out.
            TextView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.pictureLeftBack;
            ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
            if (pictureLeftBack == null) {
                break missingId;
            }

            id = R.id.picture_right;
            TextView pictureRight = ViewBindings.findChildViewById(rootView, id);
            if (pictureRight == null) {
                break missingId;
            }

            id = R.id.picture_title;
            TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
            if (pictureTitle == null) {
                break missingId;
            }

            id = R.id.rlAlbum;
            RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
            if (rlAlbum == null) {
                break missingId;
            }

            // Casting the root does not change id, so a missing viewClickMask after it is still
            // reported by its own id.
            RelativeLayout titleBar = (RelativeLayout) rootView;

            id = R.id.viewClickMask;
            View viewClickMask = ViewBindings.findChildViewById(rootView, id);
            if (viewClickMask == null) {
                break missingId;
            }

            return new PictureTitleBarBinding((RelativeLayout) rootView, btnCheck, check, ivArrow, pictureLeftBack, pictureRight, pictureTitle, rlAlbum, titleBar, viewClickMask);
        }
        // Maps the id kept by the failing lookup to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
