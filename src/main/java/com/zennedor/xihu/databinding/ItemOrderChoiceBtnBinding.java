/*
 * Binds the item_order_choice_btn layout: a LinearLayout root with text labels, a text input, a
 * NumberView, a RecyclerView and their container layouts. inflate produces the tree, and bind
 * resolves eight child ids in order, throwing on the first one it cannot find. The resulting
 * binding keeps final references, so callers reach containers such as linNum and linPic, or the
 * editContent field, without further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.xihu.R;
import com.zennedor.xihu.custom.NumberView;

public final class ItemOrderChoiceBtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final LinearLayout linNum;

    @NonNull
    public final LinearLayout linPic;

    /**
     * Assigned through the same generic lookup as the other fields, so the view under numView must
     * be a NumberView, or the assignment throws ClassCastException.
     */
    @NonNull
    public final NumberView numView;

    /**
     * Only the RecyclerView instance is bound. Its adapter and layout manager are not set by this
     * class.
     */
    @NonNull
    public final RecyclerView rcPic;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    private ItemOrderChoiceBtnBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull EditText editContent,
            @NonNull LinearLayout linNum, @NonNull LinearLayout linPic,
            @NonNull NumberView numView, @NonNull RecyclerView rcPic, @NonNull TextView tvContent,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.editContent = editContent;
        this.linNum = linNum;
        this.linPic = linPic;
        this.numView = numView;
        this.rcPic = rcPic;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderChoiceBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderChoiceBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only for layout params. addView attaches the root when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_order_choice_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderChoiceBtnBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned right before each search, so a failed lookup exits with that id.
        // clContent is checked first and tvName last.
        missingId: {
            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.editContent;
            EditText editContent = ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.linNum;
            LinearLayout linNum = ViewBindings.findChildViewById(rootView, id);
            if (linNum == null) {
                break missingId;
            }

            id = R.id.linPic;
            LinearLayout linPic = ViewBindings.findChildViewById(rootView, id);
            if (linPic == null) {
                break missingId;
            }

            id = R.id.numView;
            NumberView numView = ViewBindings.findChildViewById(rootView, id);
            if (numView == null) {
                break missingId;
            }

            // ViewBindings searches the root's children and their descendants, never the root
            // itself, so an id placed on the root would count as missing.
            id = R.id.rcPic;
            RecyclerView rcPic = ViewBindings.findChildViewById(rootView, id);
            if (rcPic == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Constructed only once all eight views are non-null. A root that is not a
            // LinearLayout throws ClassCastException at the cast.
            return new ItemOrderChoiceBtnBinding((LinearLayout) rootView, clContent, editContent,
                    linNum, linPic, numView, rcPic, tvContent, tvName);
        }
        // getResourceName turns the numeric id into package:id/name form. For example, the name
        // ends in id/rcPic when every lookup before rcPic succeeded and rcPic did not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
