/*
 * Gives typed access to the views of one inflated item_address_list layout. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up each required view beneath the root. Only when every one is found does
 * it hand them, with the root, to the private constructor, so a built instance never holds a null
 * field. Every field is final and set once there.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zennedor.xihu.R;

/**
 * Binding for item_address_list. The root is a LinearLayout distinct from swipeLayout, which is
 * found among its descendants like every other field.
 */
public final class ItemAddressListBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it, and no lookup ever
     * matches an id on it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnDel;

    @NonNull
    public final CheckBox cbStatus;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final LinearLayout linCheck;

    @NonNull
    public final SwipeMenuLayout swipeLayout;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTel;

    @NonNull
    public final View vTop;

    /**
     * Private so that the only way in is bind, which has already checked every argument for null.
     */
    private ItemAddressListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDel,
            @NonNull CheckBox cbStatus, @NonNull ConstraintLayout clContent, @NonNull LinearLayout linCheck,
            @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvAddress, @NonNull TextView tvNickname,
            @NonNull TextView tvTel, @NonNull View vTop) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.cbStatus = cbStatus;
        this.clContent = clContent;
        this.linCheck = linCheck;
        this.swipeLayout = swipeLayout;
        this.tvAddress = tvAddress;
        this.tvNickname = tvNickname;
        this.tvTel = tvTel;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater does not build LayoutParams from the root's layout_
        // attributes; they take effect only once the root is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can build LayoutParams for the root. Attaching is
        // done by addView below because inflating with attach true returns the parent, not the
        // item root that bind needs.
        View root = inflater.inflate(R.layout.item_address_list, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in field order and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static ItemAddressListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.btnDel;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself, and returns null if the root is not a ViewGroup. A view found under
            // this id but of another type fails the assignment with ClassCastException.
            TextView btnDel = ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.cbStatus;
            CheckBox cbStatus = ViewBindings.findChildViewById(rootView, id);
            if (cbStatus == null) {
                break missingId;
            }

            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.linCheck;
            LinearLayout linCheck = ViewBindings.findChildViewById(rootView, id);
            if (linCheck == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            SwipeMenuLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvTel;
            TextView tvTel = ViewBindings.findChildViewById(rootView, id);
            if (tvTel == null) {
                break missingId;
            }

            id = R.id.vTop;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, after all
            // lookups have succeeded.
            return new ItemAddressListBinding((LinearLayout) rootView, btnDel, cbStatus, clContent, linCheck,
                    swipeLayout, tvAddress, tvNickname, tvTel, vTop);
        }
        // getResourceName gives the package:type/entry form. For example, with btnDel present but
        // cbStatus absent, id is R.id.cbStatus and the message ends in id/cbStatus.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
