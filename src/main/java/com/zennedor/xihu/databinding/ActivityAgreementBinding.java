/*
 * Binds the activity_agreement layout, which has four required views under a ConstraintLayout
 * root. Both inflate overloads inflate the resource and end in bind. bind stops at the first
 * missing ID and throws; otherwise it builds a binding whose final fields stay tied to that one
 * tree.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * Instances exist only through bind, since the constructor is private.
 */
@SuppressWarnings("ALL")
public final class ActivityAgreementBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIButton btnSubmit;

    @NonNull
    public final QMUILinearLayout linBottom;

    @NonNull
    public final LinearLayout linWeb;

    @NonNull
    public final TitleBarLayout titleBar;

    private ActivityAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIButton btnSubmit,
            @NonNull QMUILinearLayout linBottom, @NonNull LinearLayout linWeb, @NonNull TitleBarLayout titleBar) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.linBottom = linBottom;
        this.linWeb = linWeb;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false.
     */
    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent lends layout params only; addView runs when attachToParent is true and then needs
     * a non-null parent.
     */
    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches btnSubmit, linBottom, linWeb and titleBar in that order. id always holds the ID of
     * the current lookup, so the exception names the first one that is absent; with linWeb and
     * titleBar both missing, only linWeb is reported.
     */
    @NonNull
    public static ActivityAgreementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnSubmit;
            QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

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

            id = R.id.titleBar;
            TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a ConstraintLayout.
            return new ActivityAgreementBinding((ConstraintLayout) rootView, btnSubmit, linBottom, linWeb, titleBar);
        }
        // Turns the int ID into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
