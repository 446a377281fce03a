/*
 * Binds top_bar_layout: a RelativeLayout bar holding a title TextView and three containers, namely
 * left and right LinearLayouts and a RelativeLayout for the title area. The inflate overloads
 * inflate without attaching, optionally add the root to parent, and delegate to bind. bind looks
 * up the four children in a fixed order and throws on the first one absent, so a binding that bind
 * returns has every field set.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class TopBarLayoutBinding implements ViewBinding {
     @NonNull  public final RelativeLayout rootView;

     /**
      * Resolved from top_btn_title.
      */
     @NonNull  public final TextView title;

     /**
      * Resolved from top_left_view_container.
      */
     @NonNull  public final LinearLayout leftViewContainer;

     /**
      * Resolved from top_right_view_container.
      */
     @NonNull  public final LinearLayout rightViewContainer;

     /**
      * Resolved from top_title_view_container.
      */
     @NonNull  public final RelativeLayout titleViewContainer;

    @Override
     @NonNull  public RelativeLayout getRoot() {
        return this.rootView;
    }

      public TopBarLayoutBinding( @NonNull RelativeLayout rootView,  @NonNull TextView title,
             @NonNull LinearLayout leftViewContainer,  @NonNull LinearLayout rightViewContainer,
             @NonNull RelativeLayout titleViewContainer) {
        this.rootView = rootView;
        this.title = title;
        this.leftViewContainer = leftViewContainer;
        this.rightViewContainer = rightViewContainer;
        this.titleViewContainer = titleViewContainer;
    }

     @NonNull  public static TopBarLayoutBinding inflate( @NonNull LayoutInflater inflater) {
        return TopBarLayoutBinding.inflate(inflater, null, false);
    }

     @NonNull  public static TopBarLayoutBinding inflate( @NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the RelativeLayout root, not parent, comes back for bind.
        View root = inflater.inflate(R.layout.top_bar_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return TopBarLayoutBinding.bind(root);
    }

     @NonNull  public static TopBarLayoutBinding bind( @NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its ID.
        int id;
        // The order matters only for reporting. If both side containers are missing, the left
        // lookup fails first and the message names top_left_view_container, not the right one.
        missingId: {
            id = R.id.top_btn_title;
            TextView topBtnTitle = ViewBindings.findChildViewById(rootView, id);
            if (topBtnTitle == null) {
                break missingId;
            }

            id = R.id.top_left_view_container;
            LinearLayout topLeftViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (topLeftViewContainer == null) {
                break missingId;
            }

            id = R.id.top_right_view_container;
            LinearLayout topRightViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (topRightViewContainer == null) {
                break missingId;
            }

            id = R.id.top_title_view_container;
            RelativeLayout topTitleViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (topTitleViewContainer == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new TopBarLayoutBinding((RelativeLayout) rootView, topBtnTitle,
                    topLeftViewContainer, topRightViewContainer, topTitleViewContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
