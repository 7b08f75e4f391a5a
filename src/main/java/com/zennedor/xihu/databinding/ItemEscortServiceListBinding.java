/*
 * Binds the views of the item_escort_service_list layout to typed fields, so callers reach each
 * child without their own lookups. Both inflate overloads funnel into bind. bind resolves seven
 * child ids under a LinearLayout root and builds the holder through the private constructor. Every
 * field is final, so one binding stays tied to one inflated view tree.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.xihu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemEscortServiceListBinding implements ViewBinding {
    /**
     * The root of the inflated tree is kept private and exposed through getRoot, which returns it
     * as the concrete LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUILinearLayout btnRoot;

    @NonNull
    public final ConstraintLayout clTitleBg;

    @NonNull
    public final RoundedImageView imgCover;

    @NonNull
    public final ImageView imgType;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvType;

    private ItemEscortServiceListBinding(@NonNull LinearLayout rootView,
            @NonNull QMUILinearLayout btnRoot, @NonNull ConstraintLayout clTitleBg,
            @NonNull RoundedImageView imgCover, @NonNull ImageView imgType,
            @NonNull TextView tvContent, @NonNull TextView tvPrice, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.btnRoot = btnRoot;
        this.clTitleBg = clTitleBg;
        this.imgCover = imgCover;
        this.imgType = imgType;
        this.tvContent = tvContent;
        this.tvPrice = tvPrice;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEscortServiceListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes from XML are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEscortServiceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the parent only supplies layout params and attaching is
        // done separately by addView. If attachToParent is true, parent must be non-null, or that
        // call throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_escort_service_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEscortServiceListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its id before searching, so when a search returns null the break
        // leaves id naming exactly that view. Lookups run in this fixed order and stop at the
        // first miss.
        missingId: {
            id = R.id.btnRoot;
            QMUILinearLayout btnRoot = ViewBindings.findChildViewById(rootView, id);
            if (btnRoot == null) {
                break missingId;
            }

            id = R.id.clTitleBg;
            ConstraintLayout clTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (clTitleBg == null) {
                break missingId;
            }

            id = R.id.imgCover;
            RoundedImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.imgType;
            ImageView imgType = ViewBindings.findChildViewById(rootView, id);
            if (imgType == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout. Binding a view of another type fails
            // here with a ClassCastException after all seven lookups succeed.
            return new ItemEscortServiceListBinding((LinearLayout) rootView, btnRoot, clTitleBg,
                    imgCover, imgType, tvContent, tvPrice, tvType);
        }
        // Example: if btnRoot and clTitleBg are found but imgCover is not, id still holds
        // R.id.imgCover, so the message ends with that id's full resource name in
        // package:id/imgCover form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
