/*
 * Binds the activity_address_edit layout. The inflate overloads create the tree and hand it to
 * bind, which finds seven required views under the LinearLayout root in a fixed order and passes
 * them to the private constructor. If any lookup fails, bind throws before an instance exists, so
 * a returned binding always has every field set.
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

import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * One final field per required view, all assigned once in the private constructor.
 */
@SuppressWarnings("ALL")
public final class ActivityAddressEditBinding implements ViewBinding {
    /**
     * Private so callers reach the root only through getRoot, which returns it typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIButton btnAdd;

    @NonNull
    public final EditText etInputAddress;

    @NonNull
    public final EditText etInputName;

    @NonNull
    public final EditText etInputTel;

    @NonNull
    public final QMUILinearLayout linBottom;

    @NonNull
    public final TitleBarLayout titleView;

    @NonNull
    public final TextView tvRegion;

    private ActivityAddressEditBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnAdd,
            @NonNull EditText etInputAddress, @NonNull EditText etInputName, @NonNull EditText etInputTel,
            @NonNull QMUILinearLayout linBottom, @NonNull TitleBarLayout titleView, @NonNull TextView tvRegion) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.etInputAddress = etInputAddress;
        this.etInputName = etInputName;
        this.etInputTel = etInputTel;
        this.linBottom = linBottom;
        this.titleView = titleView;
        this.tvRegion = tvRegion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with a null parent and no attachment.
     */
    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent, when given, only lends layout params during inflation because attachToRoot is
     * false; the root is added to parent only if attachToParent is true, and that case needs a
     * non-null parent.
     */
    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each assignment to id comes before its lookup, so a break reports the first missing view in
     * the order btnAdd, etInputAddress, etInputName, etInputTel, linBottom, titleView, tvRegion.
     * For example, a layout lacking both etInputTel and tvRegion reports only etInputTel.
     */
    @NonNull
    public static ActivityAddressEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnAdd;
            QMUIButton btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.etInputAddress;
            EditText etInputAddress = ViewBindings.findChildViewById(rootView, id);
            if (etInputAddress == null) {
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

            id = R.id.titleView;
            TitleBarLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tvRegion;
            TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
            if (tvRegion == null) {
                break missingId;
            }

            // The cast assumes bind received this layout's LinearLayout root; any other root type
            // fails here with ClassCastException after all lookups have succeeded.
            return new ActivityAddressEditBinding((LinearLayout) rootView, btnAdd, etInputAddress, etInputName,
                    etInputTel, linBottom, titleView, tvRegion);
        }
        // Converts the failing int ID to its resource name for the message, then throws.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
