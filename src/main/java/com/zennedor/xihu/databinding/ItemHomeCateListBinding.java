/*
 * Wraps the item_home_cate_list layout: a LinearLayout root holding a logo image and a name label.
 * bind looks up imgLogo and tvName by id and reuses the root itself as linContent. As a result,
 * the holder exposes the same root view under two fields.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeCateListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView imgLogo;

    /**
     * Same object as rootView, not a separate child, so changes made through linContent apply to
     * the whole item.
     */
    @NonNull
    public final LinearLayout linContent;

    @NonNull
    public final TextView tvName;

    private ItemHomeCateListBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView imgLogo, @NonNull LinearLayout linContent,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.linContent = linContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeCateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeCateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params without attaching. addView attaches the
        // root only when asked, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.item_home_cate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeCateListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The id variable tracks the lookup in progress, so a null result breaks out with the
        // missing view's id. imgLogo is checked before tvName.
        missingId: {
            id = R.id.imgLogo;
            RoundedImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            // No lookup or null check is needed because the root is the view itself. A root that
            // is not a LinearLayout throws ClassCastException here, before tvName is searched.
            LinearLayout linContent = (LinearLayout) rootView;

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemHomeCateListBinding((LinearLayout) rootView, imgLogo, linContent, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
