/*
 * Binds the activity_city layout: a search TextView, an EditText, two RecyclerViews and a title
 * bar under a LinearLayout root. The inflate overloads create the tree and call bind. bind
 * requires all five IDs and throws naming the first one absent; the fields of the returned binding
 * then refer to views in the tree that getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.baselib.custom.TitleBarLayout;
import com.zennedor.xihu.R;

@SuppressWarnings("ALL")
public final class ActivityCityBinding implements ViewBinding {
    /**
     * Exposed through getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSearch;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final RecyclerView rvCity;

    /**
     * Separate from rvCity; bind looks up rvCity first, so if both are missing the error names
     * rvCity.
     */
    @NonNull
    public final RecyclerView rvProvince;

    @NonNull
    public final TitleBarLayout titleBar;

    private ActivityCityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch, @NonNull EditText etInput,
            @NonNull RecyclerView rvCity, @NonNull RecyclerView rvProvince, @NonNull TitleBarLayout titleBar) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.etInput = etInput;
        this.rvCity = rvCity;
        this.rvProvince = rvProvince;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; attachment needs attachToParent
     * true and a non-null parent.
     */
    @NonNull
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btnSearch, etInput, rvCity, rvProvince and titleBar in that order, writing id before
     * each lookup so that a break leaves the missing view's ID for the message.
     */
    @NonNull
    public static ActivityCityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnSearch;
            TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.etInput;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.rvCity;
            RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
            if (rvCity == null) {
                break missingId;
            }

            id = R.id.rvProvince;
            RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
            if (rvProvince == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all five views were found; the cast requires a LinearLayout root.
            return new ActivityCityBinding((LinearLayout) rootView, btnSearch, etInput, rvCity, rvProvince, titleBar);
        }
        // getResourceName gives the readable name of the missing ID, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
