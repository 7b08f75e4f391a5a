/*
 * Connects the item_message layout to eight typed fields under a LinearLayout root. These include
 * a SwipeMenuLayout, a TextView under btnDel, a rounded image and three text labels. The two
 * inflate overloads build the tree and delegate to bind. bind resolves the children in declaration
 * order and builds the holder only when all of them exist. Every field is final, so callers can
 * change the views' state but cannot swap in other views.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.xihu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain TextView bound under this id. No click handling is attached by this class.
     */
    @NonNull
    public final TextView btnDel;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final QMUILinearLayout redLayout;

    @NonNull
    public final RoundedImageView rivHead;

    /**
     * Found by id among rootView's children rather than taken from the root, so it is a nested
     * view distinct from getRoot.
     */
    @NonNull
    public final SwipeMenuLayout swipeLayout;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTypeName;

    private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDel,
            @NonNull RelativeLayout layout, @NonNull QMUILinearLayout redLayout,
            @NonNull RoundedImageView rivHead, @NonNull SwipeMenuLayout swipeLayout,
            @NonNull TextView tvInfo, @NonNull TextView tvTime, @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.layout = layout;
        this.redLayout = redLayout;
        this.rivHead = rivHead;
        this.swipeLayout = swipeLayout;
        this.tvInfo = tvInfo;
        this.tvTime = tvTime;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: with no parent, the root's layout params from XML are dropped and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the item root itself rather than the parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Writing id before each search is what lets the code after the block report the exact
        // view that was absent. The first null among the eight ends the search.
        missingId: {
            id = R.id.btnDel;
            TextView btnDel = ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.layout;
            RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.redLayout;
            QMUILinearLayout redLayout = ViewBindings.findChildViewById(rootView, id);
            if (redLayout == null) {
                break missingId;
            }

            id = R.id.rivHead;
            RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
            if (rivHead == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            SwipeMenuLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTypeName;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if bind received a root of another
            // type.
            return new ItemMessageBinding((LinearLayout) rootView, btnDel, layout, redLayout,
                    rivHead, swipeLayout, tvInfo, tvTime, tvTypeName);
        }
        // Example: with every view present except tvTime, the last assigned id is R.id.tvTime, so
        // the exception message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
