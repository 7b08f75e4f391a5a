package com.zennedor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zennedor.baselib.R;
import com.zennedor.baselib.custom.TitleBarLayout;

/**
 * Typed handles to the views of the activity_pic_preview layout. Every field is non-null once bind
 * returns.
 */
public final class ActivityPicPreviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TitleBarLayout titleView;

    public final ViewPager vPagerPics;

    private ActivityPicPreviewBinding(LinearLayout rootView, TitleBarLayout titleView,
            ViewPager vPagerPics) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.vPagerPics = vPagerPics;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPicPreviewBinding inflate(LayoutInflater inflater) {
        // With no parent the root's XML layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static ActivityPicPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here and addView is done separately. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_pic_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPicPreviewBinding bind(View rootView) {
        // Any missing required view breaks out to the exception below with its id.
        int id;
        missingId: {
            id = R.id.titleView;
            TitleBarLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.vPagerPics;
            ViewPager vPagerPics = ViewBindings.findChildViewById(rootView, id);
            if (vPagerPics == null) {
                break missingId;
            }

            return new ActivityPicPreviewBinding((LinearLayout) rootView, titleView, vPagerPics);
        }
        // id still holds the first lookup that failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
