/*
 * Gives typed access to the order-list fragment's SmartRefreshLayout and RecyclerView. inflate
 * creates the tree and passes it to bind, and bind can also take an already inflated view. bind
 * looks up refreshLayout and then rvList, and it returns a binding only when both exist; otherwise
 * it throws with the missing id's name.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennedor.xihu.R;

/**
 * Binding for fragment_order_list: the order list inside its refresh layout, both required.
 */
public final class FragmentOrderListBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout, which is the type bind casts the given view to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Called only by bind, after both views are found.
     */
    private FragmentOrderListBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the root are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; the flag below decides whether the root is added.
        View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in field order and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentOrderListBinding((LinearLayout) rootView, refreshLayout, rvList);
        }
        // Example: if refreshLayout is found but rvList is not, id is R.id.rvList and the message
        // ends with its package:id/rvList name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
