/*
 * Binds the views of the picture_bottom_bar layout to typed final fields. The inflate overloads
 * create the layout and pass the root to bind. bind finds five children by id in a fixed order,
 * uses the root itself as selectBarLayout, and throws, naming the first missing id, if any lookup
 * returns null.
 */
package com.zennedor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.R;

public final class PictureBottomBarBinding implements ViewBinding {
    /**
     * Same object as selectBarLayout, returned by getRoot.
     */
    private final RelativeLayout rootView;

    public final CheckBox cbOriginal;

    public final TextView pictureIdEditor;

    public final TextView pictureIdPreview;

    public final TextView pictureTvOk;

    /**
     * Set to the root view cast to RelativeLayout rather than found by id.
     */
    public final RelativeLayout selectBarLayout;

    public final TextView tvMediaNum;

    private PictureBottomBarBinding(RelativeLayout rootView, CheckBox cbOriginal,
            TextView pictureIdEditor, TextView pictureIdPreview, TextView pictureTvOk,
            RelativeLayout selectBarLayout, TextView tvMediaNum) {
        this.rootView = rootView;
        this.cbOriginal = cbOriginal;
        this.pictureIdEditor = pictureIdEditor;
        this.pictureIdPreview = pictureIdPreview;
        this.pictureTvOk = pictureTvOk;
        this.selectBarLayout = selectBarLayout;
        this.tvMediaNum = tvMediaNum;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PictureBottomBarBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and false, so the root is created detached with no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static PictureBottomBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached so the root, not parent, comes back and can be handed to bind.
        View root = inflater.inflate(R.layout.picture_bottom_bar, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PictureBottomBarBinding bind(View rootView) {
        // Any missing required view breaks out to the exception below with its id.
        int id;
        // id is overwritten before every lookup, so after a break it identifies the first view
        // that was missing, e.g. R.id.picture_tv_ok when the three views before it were found.
        missingId: {
            id = R.id.cb_original;
            CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
            if (cbOriginal == null) {
                break missingId;
            }

            id = R.id.picture_id_editor;
            TextView pictureIdEditor = ViewBindings.findChildViewById(rootView, id);
            if (pictureIdEditor == null) {
                break missingId;
            }

            id = R.id.picture_id_preview;
            TextView pictureIdPreview = ViewBindings.findChildViewById(rootView, id);
            if (pictureIdPreview == null) {
                break missingId;
            }

            id = R.id.picture_tv_ok;
            TextView pictureTvOk = ViewBindings.findChildViewById(rootView, id);
            if (pictureTvOk == null) {
                break missingId;
            }

            // This cast leaves id unchanged, so a later missing tv_media_num is still reported
            // correctly; a root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout selectBarLayout = (RelativeLayout) rootView;

            id = R.id.tv_media_num;
            TextView tvMediaNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaNum == null) {
                break missingId;
            }

            return new PictureBottomBarBinding((RelativeLayout) rootView, cbOriginal, pictureIdEditor, pictureIdPreview, pictureTvOk, selectBarLayout, tvMediaNum);
        }
        // Turns the id left by the failing lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
