/*
 * Builds typed access to an inflated item_customer_next_list layout, holding the QMUIButton
 * btnCall and two TextViews. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds btnCall, tvContent and tvServerTime beneath the root in that order and passes them to
 * the private constructor, or throws for the first one absent.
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

import com.qmuiteam.qmui.layout.QMUIButton;
import com.zennedor.xihu.R;

/**
 * Binding for item_customer_next_list. btnCall is a QMUIButton so its border colour can be set.
 */
public final class ItemCustomerNextListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIButton btnCall;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvServerTime;

    private ItemCustomerNextListBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnCall,
            @NonNull TextView tvContent, @NonNull TextView tvServerTime) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.tvContent = tvContent;
        this.tvServerTime = tvServerTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerNextListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no LayoutParams from its layout_ attributes at inflation
        // time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerNextListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value as the item root; attachToParent true
        // then adds it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.item_customer_next_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in field order and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static ItemCustomerNextListBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so after a break id names the view that was
        // missing.
        missingId: {
            id = R.id.btnCall;
            // If the view with this id is not a QMUIButton, the assignment throws
            // ClassCastException rather than reporting the view as missing.
            QMUIButton btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvServerTime;
            TextView tvServerTime = ViewBindings.findChildViewById(rootView, id);
            if (tvServerTime == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemCustomerNextListBinding((LinearLayout) rootView, btnCall, tvContent, tvServerTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
