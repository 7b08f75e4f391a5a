/*
 * Wraps the activity_add_consultation layout as a ViewBinding: inflate turns the layout resource
 * into a view tree, bind looks up sixteen required child views by ID under that root, and the
 * private constructor stores them in public final fields beside the ConstraintLayout root. Callers
 * use inflate when they need a new tree and bind when they already have one. Both paths end in
 * bind, so a layout lacking any listed ID fails the same way. The fields never change after
 * construction, so every reference points into the one tree that getRoot returns.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Holds one reference per required view; instances come only from bind, because the constructor is
 * private.
 */
@SuppressWarnings("ALL")
public final class ActivityAddConsultationBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
     * than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIButton btnSubmit;

    @NonNull
    public final EditText editAge;

    @NonNull
    public final EditText editId;

    @NonNull
    public final EditText editName;

    @NonNull
    public final EditText editTel;

    @NonNull
    public final QMUILinearLayout linBottom;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvRelationship;

    @NonNull
    public final TextView tvSex;

    /**
     * Receives views that bind has already checked for null and does no checks of its own, so it
     * must only be called from bind.
     */
    private ActivityAddConsultationBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIButton btnSubmit,
            @NonNull EditText editAge, @NonNull EditText editId, @NonNull EditText editName,
            @NonNull EditText editTel, @NonNull QMUILinearLayout linBottom, @NonNull TitleBarLayout titleBar,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
            @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tvAlert,
            @NonNull TextView tvRelationship, @NonNull TextView tvSex) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.editAge = editAge;
        this.editId = editId;
        this.editName = editName;
        this.editTel = editTel;
        this.linBottom = linBottom;
        this.titleBar = titleBar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tvAlert = tvAlert;
        this.tvRelationship = tvRelationship;
        this.tvSex = tvSex;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation: no parent is passed, so the root gets no parent-derived layout params
     * and is not added to any view group.
     */
    @NonNull
    public static ActivityAddConsultationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that parent only supplies layout params, then adds the
     * root by hand when attachToParent is true; that branch calls addView on parent, so parent
     * must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static ActivityAddConsultationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_consultation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the sixteen lookups in a fixed order inside the labeled block, and each step writes id
     * before searching. When a lookup returns null, the break therefore leaves id naming exactly
     * that view. For example, if btnSubmit and editAge are found but editId is not, the block
     * exits with id = R.id.editId, the message ends with that ID's resource name, and the later
     * views are never searched.
     */
    @NonNull
    public static ActivityAddConsultationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnSubmit;
            QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.editAge;
            EditText editAge = ViewBindings.findChildViewById(rootView, id);
            if (editAge == null) {
                break missingId;
            }

            id = R.id.editId;
            EditText editId = ViewBindings.findChildViewById(rootView, id);
            if (editId == null) {
                break missingId;
            }

            id = R.id.editName;
            EditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.editTel;
            EditText editTel = ViewBindings.findChildViewById(rootView, id);
            if (editTel == null) {
                break missingId;
            }

            id = R.id.linBottom;
            QMUILinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
            if (linBottom == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tvAlert;
            TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvAlert == null) {
                break missingId;
            }

            id = R.id.tvRelationship;
            TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationship == null) {
                break missingId;
            }

            id = R.id.tvSex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }

            // Reached only when all sixteen views were found; the cast requires the root passed in
            // to be a ConstraintLayout, otherwise it throws ClassCastException instead of the
            // missing-view error.
            return new ActivityAddConsultationBinding((ConstraintLayout) rootView, btnSubmit, editAge, editId,
                    editName, editTel, linBottom, titleBar, tv1, tv2, tv3, tv4, tv5, tv6, tvAlert, tvRelationship,
                    tvSex);
        }
        // getResourceName turns the int ID into its full package:type/entry name so the message is
        // readable; NullPointerException is unchecked, so callers are not forced to catch it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
