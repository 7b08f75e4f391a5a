/*
 * Gives typed access to the single RoundedImageView in the item_home_accompany_list layout, whose
 * root is a LinearLayout. The inflate overloads create the view tree and pass it to bind, which
 * checks for imgCover and wraps it with the root in a holder of final fields.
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

import com.zennedor.xihu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeAccompanyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView imgCover;

    private ItemHomeAccompanyListBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView imgCover) {
        this.rootView = rootView;
        this.imgCover = imgCover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeAccompanyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeAccompanyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are resolved. Adding the root is
        // left to addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_accompany_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeAccompanyListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With one required view, the labeled block can exit only when imgCover is absent, so the
        // error always names that id.
        missingId: {
            id = R.id.imgCover;
            RoundedImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            // Throws ClassCastException when the bound root is not a LinearLayout.
            return new ItemHomeAccompanyListBinding((LinearLayout) rootView, imgCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
