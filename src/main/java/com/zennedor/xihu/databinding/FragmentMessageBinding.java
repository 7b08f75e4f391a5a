/*
 * Gives typed access to the message fragment's list and its SmartRefreshLayout. inflate builds the
 * view tree and passes it to bind, and bind can also be called on a tree that is already inflated.
 * bind checks rcList first and then refreshLayout, and it builds the binding only when both are
 * present, otherwise it throws.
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
 * Binding for fragment_message: the message list inside its refresh layout, both required.
 */
public final class FragmentMessageBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout, which is the type bind casts the given view to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Called only from bind, after both views are found.
     */
    private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcList,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.rcList = rcList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; the root is attached below only if the flag asks for it.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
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
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        // Holds the id just looked up; on a break it names the missing view.
        int id;
        missingId: {
            id = R.id.rcList;
            RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
            if (rcList == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentMessageBinding((LinearLayout) rootView, rcList, refreshLayout);
        }
        // Example: if rcList is found but refreshLayout is not, id is R.id.refreshLayout and the
        // message carries its package:id/refreshLayout name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
