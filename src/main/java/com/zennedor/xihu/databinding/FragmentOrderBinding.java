/*
 * Binds the order fragment's layout to typed handles on a MagicIndicator and a ViewPager. inflate
 * builds the tree and hands it to bind, which looks up magicView and then vPager. It builds the
 * binding only when both are found, so neither field of a returned instance is null.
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
import androidx.viewpager.widget.ViewPager;

import com.zennedor.xihu.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for fragment_order: the tab indicator and the pager it follows.
 */
public final class FragmentOrderBinding implements ViewBinding {
    /**
     * getRoot returns it as a LinearLayout, because bind casts the given view to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MagicIndicator magicView;

    @NonNull
    public final ViewPager vPager;

    /**
     * Private; reached only from bind after both lookups succeed.
     */
    private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator magicView,
            @NonNull ViewPager vPager) {
        this.rootView = rootView;
        this.magicView = magicView;
        this.vPager = vPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching waits for the check below.
        View root = inflater.inflate(R.layout.fragment_order, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in field order and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static FragmentOrderBinding bind(@NonNull View rootView) {
        // On a break this holds the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.magicView;
            MagicIndicator magicView = ViewBindings.findChildViewById(rootView, id);
            if (magicView == null) {
                break missingId;
            }

            id = R.id.vPager;
            ViewPager vPager = ViewBindings.findChildViewById(rootView, id);
            if (vPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentOrderBinding((LinearLayout) rootView, magicView, vPager);
        }
        // Example: if vPager is missing, id is R.id.vPager and the message carries its
        // package:id/vPager name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
