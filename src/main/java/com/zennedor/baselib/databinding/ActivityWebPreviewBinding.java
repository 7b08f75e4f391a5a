package com.zennedor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zennedor.baselib.R;
import com.zennedor.baselib.custom.TitleBarLayout;

/**
 * Typed handles to the views of the activity_web_preview layout. Every field is non-null once bind
 * returns.
 */
public final class ActivityWebPreviewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TitleBarLayout titleView;

    public final TextView tvNum;

    public final ViewPager vPagerPics;

    private ActivityWebPreviewBinding(RelativeLayout rootView, TitleBarLayout titleView,
            TextView tvNum, ViewPager vPagerPics) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.tvNum = tvNum;
        this.vPagerPics = vPagerPics;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityWebPreviewBinding inflate(LayoutInflater inflater) {
        // With no parent the root's XML layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static ActivityWebPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here and addView is done separately. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_web_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebPreviewBinding bind(View rootView) {
        // Any missing required view breaks out to the exception below with its id.
        int id;
        missingId: {
            id = R.id.titleView;
            TitleBarLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.vPagerPics;
            ViewPager vPagerPics = ViewBindings.findChildViewById(rootView, id);
            if (vPagerPics == null) {
                break missingId;
            }

            return new ActivityWebPreviewBinding((RelativeLayout) rootView, titleView, tvNum,
                    vPagerPics);
        }
        // id still holds the first lookup that failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
