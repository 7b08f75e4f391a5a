/*
 * Binds the views of the dialog_agreement_content layout to typed final fields so callers avoid
 * repeated lookups. Both inflate overloads inflate the layout and pass the new root to bind. bind
 * looks up each required child by id, reuses the root itself as dialogView, and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.zennedor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class DialogAgreementContentBinding implements ViewBinding {
    private final QMUIRelativeLayout rootView;

    public final QMUIButton btnSubmit;

    /**
     * Not looked up: bind fills it with the root cast to QMUIRelativeLayout, so it is the same
     * object that getRoot returns.
     */
    public final QMUIRelativeLayout dialogView;

    public final QMUILinearLayout linBottom;

    public final LinearLayout linWeb;

    public final LinearLayout rlContent;

    public final TextView tvAlert;

    private DialogAgreementContentBinding(QMUIRelativeLayout rootView, QMUIButton btnSubmit,
            QMUIRelativeLayout dialogView, QMUILinearLayout linBottom, LinearLayout linWeb,
            LinearLayout rlContent, TextView tvAlert) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.dialogView = dialogView;
        this.linBottom = linBottom;
        this.linWeb = linWeb;
        this.rlContent = rlContent;
        this.tvAlert = tvAlert;
    }

    @Override
    public QMUIRelativeLayout getRoot() {
        return rootView;
    }

    public static DialogAgreementContentBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // never added to one.
        return inflate(inflater, null, false);
    }

    public static DialogAgreementContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout root itself rather
        // than parent; a non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_agreement_content, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAgreementContentBinding bind(View rootView) {
        // Any missing required view breaks out to the exception below with its id.
        int id;
        // id always holds the id of the latest lookup, so the exception names the first view
        // missing in this order: if btnSubmit is found but linBottom is not, the block exits with
        // id equal to R.id.linBottom.
        missingId: {
            id = R.id.btnSubmit;
            QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // If the inflated root is not a QMUIRelativeLayout, this cast throws
            // ClassCastException instead of the missing-view exception.
            QMUIRelativeLayout dialogView = (QMUIRelativeLayout) rootView;

            id = R.id.linBottom;
            QMUILinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
            if (linBottom == null) {
                break missingId;
            }

            id = R.id.linWeb;
            LinearLayout linWeb = ViewBindings.findChildViewById(rootView, id);
            if (linWeb == null) {
                break missingId;
            }

            id = R.id.rl_content;
            LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tvAlert;
            TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvAlert == null) {
                break missingId;
            }

            return new DialogAgreementContentBinding((QMUIRelativeLayout) rootView, btnSubmit,
                    dialogView, linBottom, linWeb, rlContent, tvAlert);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
