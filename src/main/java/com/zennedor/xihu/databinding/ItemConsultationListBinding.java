/*
 * Gives typed access to the views of an inflated item_consultation_list layout: a CheckBox, an
 * ImageView, several TextViews, a ConstraintLayout and the SwipeMenuLayout. inflate creates the
 * layout and delegates to bind, which also accepts a root inflated elsewhere. bind resolves every
 * required view under the root in turn and constructs the binding only after all are found, so no
 * field of a built instance is null.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
 * Binding for item_consultation_list. The root is a LinearLayout distinct from swipeLayout.
 */
public final class ItemConsultationListBinding implements ViewBinding {
    /**
     * The root given to bind; getRoot returns it, and lookups search only beneath it.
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
    public final ImageView ivSex;

    @NonNull
    public final SwipeMenuLayout swipeLayout;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvIdNo;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final View vTop;

    /**
     * Reachable only through bind, which guarantees every argument is non-null.
     */
    private ItemConsultationListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDel,
            @NonNull CheckBox cbStatus, @NonNull ConstraintLayout clContent, @NonNull ImageView ivSex,
            @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvAge, @NonNull TextView tvIdNo,
            @NonNull TextView tvNickname, @NonNull View vTop) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.cbStatus = cbStatus;
        this.clContent = clContent;
        this.ivSex = ivSex;
        this.swipeLayout = swipeLayout;
        this.tvAge = tvAge;
        this.tvIdNo = tvIdNo;
        this.tvNickname = tvNickname;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsultationListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not turned into LayoutParams
        // until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsultationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach true would return parent instead of the inflated root, so
        // attachment is done separately. The parent argument still lets the inflater build the
        // root's LayoutParams.
        View root = inflater.inflate(R.layout.item_consultation_list, parent, false);
        // Requires parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in field order and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static ItemConsultationListBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order and stop at the first miss, so with both ivSex and tvAge
        // absent the message names only ivSex.
        missingId: {
            id = R.id.btnDel;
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

            id = R.id.ivSex;
            // A view that has this id but is not an ImageView fails the assignment with
            // ClassCastException instead of reaching the missing-view message.
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            SwipeMenuLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.tvAge;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tvIdNo;
            TextView tvIdNo = ViewBindings.findChildViewById(rootView, id);
            if (tvIdNo == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.vTop;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // Only reached when all nine lookups returned a view; a root that is not a
            // LinearLayout fails the cast with ClassCastException.
            return new ItemConsultationListBinding((LinearLayout) rootView, btnDel, cbStatus, clContent,
                    ivSex, swipeLayout, tvAge, tvIdNo, tvNickname, vTop);
        }
        // getResourceName gives the full package:id/entry name of the id left by the last
        // attempted lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
