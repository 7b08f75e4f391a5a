/*
 * Wraps the inflated recruit-teacher form so that code reaches its submit button, text inputs,
 * bottom bar, title bar and sex field through typed fields instead of repeated lookups. A caller
 * either inflates the layout through one of the two inflate methods, both of which end in bind, or
 * passes an already inflated view straight to bind. bind resolves every required id under the root
 * before it builds the object, so a returned binding never holds a null field. A missing view
 * stops the whole bind with an exception.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;

/**
 * Holds the views of the activity_recruit_teacher layout. tvSex is a plain TextView filled by the
 * sex picker.
 */
public final class ActivityRecruitTeacherBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so callers receive the root as a
     * LinearLayout; bind casts the given view to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIButton btnSubmit;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final EditText editMajor;

    @NonNull
    public final EditText editName;

    @NonNull
    public final EditText editTel;

    @NonNull
    public final EditText editYear;

    @NonNull
    public final QMUILinearLayout linBottom;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final TextView tvSex;

    /**
     * Private, so instances come only from bind, after every view has been checked to be non-null.
     */
    private ActivityRecruitTeacherBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnSubmit,
            @NonNull EditText editContent, @NonNull EditText editMajor, @NonNull EditText editName,
            @NonNull EditText editTel, @NonNull EditText editYear, @NonNull QMUILinearLayout linBottom,
            @NonNull TitleBarLayout titleBar, @NonNull TextView tvSex) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.editContent = editContent;
        this.editMajor = editMajor;
        this.editName = editName;
        this.editTel = editTel;
        this.editYear = editYear;
        this.linBottom = linBottom;
        this.titleBar = titleBar;
        this.tvSex = tvSex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no container to apply to;
     * same as inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityRecruitTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecruitTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout_ attributes become layout params of the
        // parent's type, but attachToRoot stays false so that attaching is left to the flag below.
        View root = inflater.inflate(R.layout.activity_recruit_teacher, parent, false);
        // When attachToParent is true, parent must be non-null; addView then appends the root as
        // the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in field order and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static ActivityRecruitTeacherBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; a failed lookup breaks out with id still set to that view,
        // and the code after the block uses it for the message.
        int id;
        // Labeled block: each failed lookup breaks straight to the throw, and only a run in which
        // all nine views are found reaches the return.
        missingId: {
            id = R.id.btnSubmit;
            QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.editContent;
            EditText editContent = ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.editMajor;
            EditText editMajor = ViewBindings.findChildViewById(rootView, id);
            if (editMajor == null) {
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

            id = R.id.editYear;
            EditText editYear = ViewBindings.findChildViewById(rootView, id);
            if (editYear == null) {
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

            id = R.id.tvSex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout, even
            // when every child was found.
            return new ActivityRecruitTeacherBinding((LinearLayout) rootView, btnSubmit, editContent,
                    editMajor, editName, editTel, editYear, linBottom, titleBar, tvSex);
        }
        // Example: if btnSubmit and editContent are found but editMajor is not, id here is
        // R.id.editMajor and the message ends with its full resource name, of the form
        // package:id/editMajor.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
