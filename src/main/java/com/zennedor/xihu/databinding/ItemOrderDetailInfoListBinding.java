/*
 * Binds the item_order_detail_info_list layout: a LinearLayout root with a name label, a content
 * label and a RecyclerView. inflate creates the tree, and bind checks rcPic, tvContent and tvName
 * in that order. bind either returns a holder with final references or throws a
 * NullPointerException naming the first absent id.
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

import com.zennedor.xihu.R;

public final class ItemOrderDetailInfoListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcPic;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    private ItemOrderDetailInfoListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rcPic, @NonNull TextView tvContent, @NonNull TextView tvName) {
        this.rootView = rootView;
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
    public static ItemOrderDetailInfoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDetailInfoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the item root that bind expects, while
        // the parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_order_detail_info_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDetailInfoListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With three lookups, the exception can name only rcPic, tvContent or tvName, whichever is
        // first to come back null.
        missingId: {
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

            // Fails with ClassCastException when the root is not a LinearLayout.
            return new ItemOrderDetailInfoListBinding((LinearLayout) rootView, rcPic, tvContent,
                    tvName);
        }
        // Example: if rcPic and tvContent resolve but tvName does not, id holds R.id.tvName and
        // its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
