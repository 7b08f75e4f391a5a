/*
 * Binds the home fragment's layout to typed fields: a banner, a city picker with its label, a call
 * icon, a title bar, two RecyclerViews, a refresh layout, a tab indicator and a pager. Both
 * inflate methods produce the view tree and pass it to bind, and bind can also be given a tree
 * that was already inflated. bind looks up all ten ids in field order and calls the private
 * constructor only after every one is found. So no field of a returned binding is null, and a
 * single missing view aborts the bind with an exception naming it.
 */
package com.zennedor.xihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zennedor.xihu.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed handles to the views of R.layout.fragment_home. banHome is bound as a raw Banner, so its
 * type arguments come from the adapter set on it.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * getRoot returns it as a LinearLayout, because bind casts the given view to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner banHome;

    @NonNull
    public final ImageView btnCall;

    /**
     * Declared as a LinearLayout, so the view with this id can be any LinearLayout; its click role
     * is not fixed by this type.
     */
    @NonNull
    public final LinearLayout btnCity;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final MagicIndicator magicView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * rvGrid and rvList are both RecyclerViews with separate ids; each is looked up and checked on
     * its own.
     */
    @NonNull
    public final RecyclerView rvGrid;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final ViewPager vPager;

    /**
     * Private; only bind calls it, once all ten views have been found.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banHome,
            @NonNull ImageView btnCall, @NonNull LinearLayout btnCity, @NonNull ConstraintLayout clTitle,
            @NonNull MagicIndicator magicView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvGrid, @NonNull RecyclerView rvList, @NonNull TextView tvCity,
            @NonNull ViewPager vPager) {
        this.rootView = rootView;
        this.banHome = banHome;
        this.btnCall = btnCall;
        this.btnCity = btnCity;
        this.clTitle = clTitle;
        this.magicView = magicView;
        this.refreshLayout = refreshLayout;
        this.rvGrid = rvGrid;
        this.rvList = rvList;
        this.tvCity = tvCity;
        this.vPager = vPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes do not become layout params.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only to build layout params; attachToRoot false leaves
        // attaching to the check below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in field order and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // After a break, this still holds the id that was just looked up, which is the first
        // missing one.
        int id;
        // Each null result breaks out to the throw; the return is reached only when all ten
        // lookups succeed.
        missingId: {
            id = R.id.banHome;
            // Raw Banner type; the lookup's generic return is inferred from this declaration.
            Banner banHome = ViewBindings.findChildViewById(rootView, id);
            if (banHome == null) {
                break missingId;
            }

            id = R.id.btnCall;
            ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.btnCity;
            LinearLayout btnCity = ViewBindings.findChildViewById(rootView, id);
            if (btnCity == null) {
                break missingId;
            }

            id = R.id.clTitle;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.magicView;
            MagicIndicator magicView = ViewBindings.findChildViewById(rootView, id);
            if (magicView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvGrid;
            RecyclerView rvGrid = ViewBindings.findChildViewById(rootView, id);
            if (rvGrid == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvCity;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.vPager;
            ViewPager vPager = ViewBindings.findChildViewById(rootView, id);
            if (vPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even after
            // every child was found.
            return new FragmentHomeBinding((LinearLayout) rootView, banHome, btnCall, btnCity, clTitle,
                    magicView, refreshLayout, rvGrid, rvList, tvCity, vPager);
        }
        // Example: with banHome through refreshLayout found but rvGrid missing, id is R.id.rvGrid
        // and the message ends with its package:id/rvGrid name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
