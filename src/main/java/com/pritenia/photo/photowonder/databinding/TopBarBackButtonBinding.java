/*
 * Binds top_bar_back_button: a LinearLayout root with one TextView found by top_btn_text. Other
 * top bar bindings in this package look up the same ID. Each binding searches only under the root
 * it was given, so it never picks up another layout's view.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class TopBarBackButtonBinding implements ViewBinding {
     @NonNull  public final LinearLayout rootView;

     /**
      * Holds the view resolved from R.id.top_btn_text.
      */
     @NonNull  public final TextView buttonText;

    @Override
     @NonNull  public LinearLayout getRoot() {
        return this.rootView;
    }

      public TopBarBackButtonBinding( @NonNull LinearLayout rootView,  @NonNull TextView buttonText) {
        this.rootView = rootView;
        this.buttonText = buttonText;
    }

     @NonNull  public static TopBarBackButtonBinding inflate( @NonNull LayoutInflater inflater) {
        return TopBarBackButtonBinding.inflate(inflater, null, false);
    }

     @NonNull  public static TopBarBackButtonBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but without attaching gives layout params that suit parent while
        // returning the layout root for bind.
        View root = inflater.inflate(R.layout.top_bar_back_button, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return TopBarBackButtonBinding.bind(root);
    }

     @NonNull  public static TopBarBackButtonBinding bind( @NonNull View rootView) {
        // Looks up the child view; if missing, it is reported by its ID.
        int id;
        // If top_btn_text is absent, the break skips the constructor and the throw reports that
        // ID's resource name.
        missingId: {
            id = R.id.top_btn_text;
            TextView topBtnText = ViewBindings.findChildViewById(rootView, id);
            if (topBtnText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root is not a LinearLayout.
            return new TopBarBackButtonBinding((LinearLayout) rootView, topBtnText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
