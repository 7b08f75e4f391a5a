/*
 * Binds the views of the dialog_edit_name layout to typed final fields. inflate always inflates
 * without attaching, adds the root to parent by hand if asked, then calls bind. bind looks up nine
 * children in a fixed order and takes dialogView from the root. It returns a filled binding or
 * throws for the first id that has no matching view.
 */
package com.zennedor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.R;
import com.zennedor.baselib.custom.NameColorView;

public final class DialogEditNameBinding implements ViewBinding {
    /**
     * Same object as dialogView; returned by getRoot for the ViewBinding contract.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout btnComplete;

    /**
     * Filled from the root view, not from a child lookup.
     */
    public final RelativeLayout dialogView;

    public final EditText editContent;

    public final LinearLayout linBottom;

    public final RelativeLayout rlBottom;

    public final TextView tvCancel;

    /**
     * Assigned from the generic findChildViewById, so a view with this id that is not a
     * NameColorView fails with ClassCastException at the assignment in bind.
     */
    public final NameColorView tvComplete;

    public final TextView tvContent;

    public final TextView tvSure;

    /**
     * Typed as plain View, so any kind of view carrying R.id.v1 satisfies the lookup.
     */
    public final View v1;

    private DialogEditNameBinding(RelativeLayout rootView, RelativeLayout btnComplete,
            RelativeLayout dialogView, EditText editContent, LinearLayout linBottom,
            RelativeLayout rlBottom, TextView tvCancel, NameColorView tvComplete, TextView tvContent,
            TextView tvSure, View v1) {
        this.rootView = rootView;
        this.btnComplete = btnComplete;
        this.dialogView = dialogView;
        this.editContent = editContent;
        this.linBottom = linBottom;
        this.rlBottom = rlBottom;
        this.tvCancel = tvCancel;
        this.tvComplete = tvComplete;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
        this.v1 = v1;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogEditNameBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and false, so the new root is never attached anywhere.
        return inflate(inflater, null, false);
    }

    public static DialogEditNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed as false so the returned View is the layout root itself, which
        // bind needs, instead of parent.
        View root = inflater.inflate(R.layout.dialog_edit_name, parent, false);
        // Attaching here after inflating keeps the root passed to bind the same whether or not it
        // was attached; a null parent with true throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEditNameBinding bind(View rootView) {
        // Any missing required view breaks out to the exception below with its id.
        int id;
        // Each lookup first stores its id, so when a check fails and the block exits, id names
        // that view; e.g. a layout lacking tvSure but having every earlier view reports
        // R.id.tvSure.
        missingId: {
            id = R.id.btnComplete;
            RelativeLayout btnComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnComplete == null) {
                break missingId;
            }

            // The root is cast, not searched for; a root of another type throws
            // ClassCastException, not the missing-view exception.
            RelativeLayout dialogView = (RelativeLayout) rootView;

            id = R.id.editContent;
            EditText editContent = ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.linBottom;
            LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
            if (linBottom == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvComplete;
            NameColorView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvSure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            return new DialogEditNameBinding((RelativeLayout) rootView, btnComplete, dialogView,
                    editContent, linBottom, rlBottom, tvCancel, tvComplete, tvContent, tvSure, v1);
        }
        // Builds a readable name such as package:type/entry from the id kept by the last lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
