/*
 * Binds the activity_address_list layout, whose seven required views include a RecyclerView, a
 * SmartRefreshLayout and a nested LinearLayout under a LinearLayout root. inflate builds the tree
 * and defers to bind. bind checks each ID in turn, and only a complete set reaches the private
 * constructor, so no field is null once an instance exists.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public final class ActivityAddressListBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIButton btnAdd;

    @NonNull
    public final TextView btnSave;

    /**
     * A LinearLayout inside the tree, separate from rootView even though both share the same type.
     */
    @NonNull
    public final LinearLayout layoutNoData;

    @NonNull
    public final QMUILinearLayout linBottom;

    @NonNull
    public final RecyclerView rcList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleBarLayout titleView;

    private ActivityAddressListBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnAdd,
            @NonNull TextView btnSave, @NonNull LinearLayout layoutNoData, @NonNull QMUILinearLayout linBottom,
            @NonNull RecyclerView rcList, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TitleBarLayout titleView) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnSave = btnSave;
        this.layoutNoData = layoutNoData;
        this.linBottom = linBottom;
        this.rcList = rcList;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation: no parent and no attachment.
     */
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here, so attachment happens only through the explicit addView,
     * which requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up btnAdd, btnSave, layoutNoData, linBottom, rcList, refreshLayout and titleView in
     * that order and stops at the first null. For example, if only refreshLayout is missing, the
     * first five lookups succeed, id is left at R.id.refreshLayout for the message, and titleView
     * is never searched.
     */
    @NonNull
    public static ActivityAddressListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnAdd;
            QMUIButton btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnSave;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.layoutNoData;
            LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.linBottom;
            QMUILinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
            if (linBottom == null) {
                break missingId;
            }

            id = R.id.rcList;
            RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
            if (rcList == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.titleView;
            TitleBarLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only with all seven views non-null; the cast requires a LinearLayout root.
            return new ActivityAddressListBinding((LinearLayout) rootView, btnAdd, btnSave, layoutNoData, linBottom,
                    rcList, refreshLayout, titleView);
        }
        // The resource name of the last assigned id identifies the missing view in the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
