/*
 * Wraps the views of the tab_item_layout resource so callers get typed references instead of
 * repeated lookups. A caller either inflates the layout through one of the two inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind fetches the
 * three child views in a fixed order and builds the holder, whose fields are final. getRoot
 * returns the RelativeLayout root so it can be added to a hierarchy.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class TabItemLayoutBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;
    /**
     * Red point marker.
     */
    @androidx.annotation.NonNull
    public final ImageView redPoint;
    /**
     * Tab icon.
     */
    @androidx.annotation.NonNull
    public final ImageView tabItemIv;
    /**
     * Tab text.
     */
    @androidx.annotation.NonNull
    public final TextView tabItemTv;

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public TabItemLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ImageView redPoint, @androidx.annotation.NonNull ImageView tabItemIv, @androidx.annotation.NonNull TextView tabItemTv) {
        this.rootView = rootView;
        this.redPoint = redPoint;
        this.tabItemIv = tabItemIv;
        this.tabItemTv = tabItemTv;
    }

    @androidx.annotation.NonNull
    public static TabItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return TabItemLayoutBinding.inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TabItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params that suit that parent. Passing
        // false keeps it from attaching, so the call returns the layout's own root rather than
        // parent.
        View root = inflater.inflate(R.layout.tab_item_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. The one-argument inflate
            // passes null with false, so it never reaches this line.
            parent.addView(root);
        }
        return TabItemLayoutBinding.bind(root);
    }

    @androidx.annotation.NonNull
    public static TabItemLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out of this block to the throw below. Because id still holds
        // the ID that failed, the message names it. Reaching the return means all three children
        // were found.
        missingId: {
            id = R.id.red_piont;
            ImageView redPiont = ViewBindings.findChildViewById(rootView, id);
            if (redPiont == null) {
                break missingId;
            }

            id = R.id.tab_item_iv;
            ImageView tabItemIv = ViewBindings.findChildViewById(rootView, id);
            if (tabItemIv == null) {
                break missingId;
            }

            id = R.id.tab_item_tv;
            TextView tabItemTv = ViewBindings.findChildViewById(rootView, id);
            if (tabItemTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout. The child
            // found under red_piont is stored in the redPoint field.
            return new TabItemLayoutBinding((RelativeLayout) rootView, redPiont, tabItemIv,
                    tabItemTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
