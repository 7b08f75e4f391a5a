/*
 * Finds each view of the activity_personal_user_info layout once and keeps it in a final field, so
 * the screen reads views without searching again. inflate builds the layout and hands the root to
 * bind. bind looks up every child by id and either returns a new binding or throws. The
 * constructor is private, so bind is the only way to get an instance. getRoot returns the
 * LinearLayout at the top of the layout.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;

/**
 * Holds the views of the activity_personal_user_info layout: avatar, nickname, phone and the save
 * button.
 */
public final class ActivityPersonalUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Marked non-null because bind builds no binding while any required view is absent.
     */
    @NonNull
    public final QMUIButton btnCommit;

    @NonNull
    public final EditText etInputName;

    @NonNull
    public final EditText etInputTel;

    @NonNull
    public final QMUILinearLayout linBottom;

    @NonNull
    public final RoundedImageView rivHead;

    @NonNull
    public final TitleBarLayout titleView;

    private ActivityPersonalUserInfoBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnCommit,
            @NonNull EditText etInputName, @NonNull EditText etInputTel, @NonNull QMUILinearLayout linBottom,
            @NonNull RoundedImageView rivHead, @NonNull TitleBarLayout titleView) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.etInputName = etInputName;
        this.etInputTel = etInputTel;
        this.linBottom = linBottom;
        this.rivHead = rivHead;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so the parent, when given, only supplies layout
        // params and the view is added separately below. With attachToParent true and a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_personal_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in field order and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static ActivityPersonalUserInfoBinding bind(@NonNull View rootView) {
        // Holds the id checked last, so after a break it names the view that was not found.
        int id;
        // Labelled block: a failed lookup breaks out to the throw below and skips the return, so
        // reaching the end of the block means all six views were found.
        missingId: {
            id = R.id.btnCommit;
            QMUIButton btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.etInputName;
            EditText etInputName = ViewBindings.findChildViewById(rootView, id);
            if (etInputName == null) {
                break missingId;
            }

            id = R.id.etInputTel;
            EditText etInputTel = ViewBindings.findChildViewById(rootView, id);
            if (etInputTel == null) {
                break missingId;
            }

            id = R.id.linBottom;
            QMUILinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
            if (linBottom == null) {
                break missingId;
            }

            id = R.id.rivHead;
            RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
            if (rivHead == null) {
                break missingId;
            }

            id = R.id.titleView;
            TitleBarLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a LinearLayout; any other root fails here
            // with ClassCastException instead of the missing-view message.
            return new ActivityPersonalUserInfoBinding((LinearLayout) rootView, btnCommit, etInputName,
                    etInputTel, linBottom, rivHead, titleView);
        }
        // Turns the numeric id into its full resource name (package, type and entry), so the
        // message shows which view is missing rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
