/*
 * Binds the item_hospital_list layout, a ConstraintLayout whose root doubles as clContent, to ten
 * typed fields. bind casts the root first, then searches nine child ids in a fixed order. It stops
 * at the first absent one with a NullPointerException naming it. The inflate overloads only
 * produce the view tree and hand it to bind, so every binding, however created, passes the same
 * checks.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.xihu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemHospitalListBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot with its concrete ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root view itself, not a nested child, so clContent and getRoot return the same
     * object.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clInfo;

    @NonNull
    public final ConstraintLayout clServer;

    @NonNull
    public final RoundedImageView imgCover;

    @NonNull
    public final QMUILinearLayout linTag;

    /**
     * Held as a QMUIButton. The view found under this id is cast to that type when assigned in
     * bind, which fails with ClassCastException for any other widget type.
     */
    @NonNull
    public final QMUIButton tv1;

    @NonNull
    public final TextView tvHospitalName;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvService;

    private ItemHospitalListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clInfo,
            @NonNull ConstraintLayout clServer, @NonNull RoundedImageView imgCover,
            @NonNull QMUILinearLayout linTag, @NonNull QMUIButton tv1,
            @NonNull TextView tvHospitalName, @NonNull TextView tvIntro, @NonNull TextView tvLevel,
            @NonNull TextView tvService) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clInfo = clInfo;
        this.clServer = clServer;
        this.imgCover = imgCover;
        this.linTag = linTag;
        this.tv1 = tv1;
        this.tvHospitalName = tvHospitalName;
        this.tvIntro = tvIntro;
        this.tvLevel = tvLevel;
        this.tvService = tvService;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHospitalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHospitalListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent so the root's layout_* attributes are resolved, but never attaches
        // during inflation. Attaching happens only through addView when attachToParent is true.
        View root = inflater.inflate(R.layout.item_hospital_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHospitalListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        ConstraintLayout clContent = (ConstraintLayout) rootView;

        int id;
        // Every null check breaks to the code after this block with id set to the view just
        // sought. Reaching the return means all nine lookups succeeded.
        missingId: {
            id = R.id.clInfo;
            ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
            if (clInfo == null) {
                break missingId;
            }

            id = R.id.clServer;
            ConstraintLayout clServer = ViewBindings.findChildViewById(rootView, id);
            if (clServer == null) {
                break missingId;
            }

            id = R.id.imgCover;
            RoundedImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.linTag;
            QMUILinearLayout linTag = ViewBindings.findChildViewById(rootView, id);
            if (linTag == null) {
                break missingId;
            }

            id = R.id.tv1;
            QMUIButton tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tvHospitalName;
            TextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
            if (tvHospitalName == null) {
                break missingId;
            }

            id = R.id.tvIntro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tvService;
            TextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            return new ItemHospitalListBinding((ConstraintLayout) rootView, clContent, clInfo,
                    clServer, imgCover, linTag, tv1, tvHospitalName, tvIntro, tvLevel, tvService);
        }
        // Example: if clInfo and clServer are found but imgCover is missing, id still equals
        // R.id.imgCover and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
