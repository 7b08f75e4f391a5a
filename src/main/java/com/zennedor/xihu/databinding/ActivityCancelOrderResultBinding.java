/*
 * Binds the activity_cancel_order_result layout, which embeds an included item layout plus a title
 * bar and three TextViews under a LinearLayout root. bind finds the included view by R.id.layout
 * and wraps it with ItemOrderListBinding.bind, so the field layout is a nested binding rather than
 * a View. The other four lookups follow the usual find-or-throw path. inflate only creates the
 * tree and delegates to bind.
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

import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;

@SuppressWarnings("ALL")
public final class ActivityCancelOrderResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included subtree; views inside it are reached through this object,
     * not through fields of this class.
     */
    @NonNull
    public final ItemOrderListBinding layout;

    @NonNull
    public final TitleBarLayout titleView;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvStatus;

    private ActivityCancelOrderResultBinding(@NonNull LinearLayout rootView, @NonNull ItemOrderListBinding layout,
            @NonNull TitleBarLayout titleView, @NonNull TextView tvMoney, @NonNull TextView tvReason,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.layout = layout;
        this.titleView = titleView;
        this.tvMoney = tvMoney;
        this.tvReason = tvReason;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCancelOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the root joins parent only through addView, which requires a
     * non-null parent when attachToParent is true.
     */
    @NonNull
    public static ActivityCancelOrderResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cancel_order_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Five lookups in the order layout, titleView, tvMoney, tvReason, tvStatus; the first null one
     * ends the block with id still naming it.
     */
    @NonNull
    public static ActivityCancelOrderResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The include is found as a plain View, because its typed wrapper comes from
            // ItemOrderListBinding rather than from this class.
            id = R.id.layout;
            View layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            // Runs only after the include view is known to exist; any exception from
            // ItemOrderListBinding.bind propagates before titleView and the later IDs are checked.
            ItemOrderListBinding binding_layout = ItemOrderListBinding.bind(layout);

            id = R.id.titleView;
            TitleBarLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tvMoney;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tvReason;
            TextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw include view, and casts the root to
            // LinearLayout.
            return new ActivityCancelOrderResultBinding((LinearLayout) rootView, binding_layout, titleView, tvMoney,
                    tvReason, tvStatus);
        }
        // Uses the resource name of the failing ID in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
