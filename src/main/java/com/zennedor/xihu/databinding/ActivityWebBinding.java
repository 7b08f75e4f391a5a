/*
 * Binds the web screen's layout, which holds only a title bar and a container, to typed fields.
 * inflate creates the tree and passes it to bind, which checks that both ids are present before
 * building the binding. If either is missing, bind throws instead of returning a partly filled
 * object.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;

/**
 * Holds the views of the activity_web layout. layoutWeb is the empty container the web view is
 * added to.
 */
public final class ActivityWebBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout; bind casts the given view to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutWeb;

    @NonNull
    public final TitleBarLayout titleBar;

    private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutWeb,
            @NonNull TitleBarLayout titleBar) {
        this.rootView = rootView;
        this.layoutWeb = layoutWeb;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent given only so layout params can be made; attaching is left to the flag.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in field order and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // Left at the id of the missing view when a break occurs.
        int id;
        missingId: {
            id = R.id.layoutWeb;
            LinearLayout layoutWeb = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeb == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only once both lookups succeed; the cast fails if the root is not a
            // LinearLayout.
            return new ActivityWebBinding((LinearLayout) rootView, layoutWeb, titleBar);
        }
        // Example: if titleBar is absent, layoutWeb passes, id is R.id.titleBar, and the message
        // ends in its package:id/titleBar name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
