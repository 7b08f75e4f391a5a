/*
 * Binds the mine fragment's layout, a user header with avatar, name and phone text, a container
 * and a list, to typed fields. Both inflate methods create the tree and pass it to bind, and bind
 * can also take a view that was already inflated. bind checks the six ids in field order and
 * builds the binding only when all are found. So a returned instance never has a null field, and
 * the first missing view makes bind throw with that view's name.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.zennedor.xihu.R;

/**
 * Binding for fragment_mine. The field named layout holds the QMUILinearLayout with id
 * R.id.layout.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Private and reached through getRoot as a LinearLayout; bind casts the given view to that
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUILinearLayout layout;

    @NonNull
    public final ConstraintLayout layoutUser;

    @NonNull
    public final RecyclerView rcList;

    /**
     * A RoundedImageView from the roundedimageview library; the layout's view with this id must be
     * of that type.
     */
    @NonNull
    public final RoundedImageView rivHead;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTel;

    /**
     * Private, so a binding exists only after bind has found all six views.
     */
    private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull QMUILinearLayout layout,
            @NonNull ConstraintLayout layoutUser, @NonNull RecyclerView rcList,
            @NonNull RoundedImageView rivHead, @NonNull TextView tvName, @NonNull TextView tvTel) {
        this.rootView = rootView;
        this.layout = layout;
        this.layoutUser = layoutUser;
        this.rcList = rcList;
        this.rivHead = rivHead;
        this.tvName = tvName;
        this.tvTel = tvTel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so layout_ attributes on the root produce no layout params.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that attaching is decided only by attachToParent below.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // When the flag is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in field order and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup, so after a break it names the missing view.
        int id;
        // Every null result jumps to the throw; only six successful lookups reach the return.
        missingId: {
            id = R.id.layout;
            QMUILinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layoutUser;
            ConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
            if (layoutUser == null) {
                break missingId;
            }

            id = R.id.rcList;
            RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
            if (rcList == null) {
                break missingId;
            }

            id = R.id.rivHead;
            RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
            if (rivHead == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTel;
            TextView tvTel = ViewBindings.findChildViewById(rootView, id);
            if (tvTel == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentMineBinding((LinearLayout) rootView, layout, layoutUser, rcList, rivHead,
                    tvName, tvTel);
        }
        // Example: with layout and layoutUser found but rcList missing, id is R.id.rcList and the
        // message ends with its package:id/rcList name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
