/*
 * Gives typed access to the name text and separator view of an inflated item_city_name_list
 * layout. The inflate overloads inflate the layout and hand its root to bind. bind looks up both
 * views beneath the root and passes them to the private constructor, or throws if either is
 * absent.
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

import com.zennedor.xihu.R;

/**
 * Binding for item_city_name_list, shared by the province, city, department and popup lists.
 */
public final class ItemCityNameListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View vSplit;

    private ItemCityNameListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
            @NonNull View vSplit) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.vSplit = vSplit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCityNameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCityNameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to get LayoutParams and adds the root itself afterwards, so
        // bind receives the item root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_city_name_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in field order and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static ItemCityNameListBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up: if tvName is found but vSplit is not, the break leaves id
        // at R.id.vSplit for the message.
        int id;
        missingId: {
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.vSplit;
            View vSplit = ViewBindings.findChildViewById(rootView, id);
            if (vSplit == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast requires the layout's root to be a LinearLayout.
            return new ItemCityNameListBinding((LinearLayout) rootView, tvName, vSplit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
