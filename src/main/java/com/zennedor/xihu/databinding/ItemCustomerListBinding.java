/*
 * Builds typed access to an inflated item_customer_list layout. Either inflate overload inflates
 * the layout and passes its root to bind. bind resolves line, rvNext and tvType beneath that root
 * and hands them to the private constructor. rvNext is returned as found, with no adapter or
 * layout manager set here.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.xihu.R;

/**
 * Binding for item_customer_list: a section title, its underline and the nested list of entries.
 */
public final class ItemCustomerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView rvNext;

    @NonNull
    public final TextView tvType;

    private ItemCustomerListBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull RecyclerView rvNext, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.line = line;
        this.rvNext = rvNext;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams during inflation, while adding is done by addView so bind
        // gets the item root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_customer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in field order and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static ItemCustomerListBinding bind(@NonNull View rootView) {
        // After a break, id is the one whose lookup failed: with line present but rvNext missing,
        // it is R.id.rvNext.
        int id;
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rvNext;
            // A view under this id that is not a RecyclerView fails the assignment with
            // ClassCastException.
            RecyclerView rvNext = ViewBindings.findChildViewById(rootView, id);
            if (rvNext == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ItemCustomerListBinding((LinearLayout) rootView, line, rvNext, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
