/*
 * Binds top_bar_button: a LinearLayout whose one required child is the TextView with ID
 * top_btn_text. It follows the same inflate-then-bind path as the back button binding but inflates
 * its own resource.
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

public final class TopBarButtonBinding implements ViewBinding {
     @NonNull  public final LinearLayout rootView;

     /**
      * Holds the view resolved from R.id.top_btn_text.
      */
     @NonNull  public final TextView buttonText;

    @Override
     @NonNull  public LinearLayout getRoot() {
        return this.rootView;
    }

      public TopBarButtonBinding( @NonNull LinearLayout rootView,  @NonNull TextView buttonText) {
        this.rootView = rootView;
        this.buttonText = buttonText;
    }

     @NonNull  public static TopBarButtonBinding inflate( @NonNull LayoutInflater inflater) {
        return TopBarButtonBinding.inflate(inflater, null, false);
    }

     @NonNull  public static TopBarButtonBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the call return the inflated root; parent only shapes its
        // layout params.
        View root = inflater.inflate(R.layout.top_bar_button, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return TopBarButtonBinding.bind(root);
    }

     @NonNull  public static TopBarButtonBinding bind( @NonNull View rootView) {
        // Looks up the child view; if missing, it is reported by its ID.
        int id;
        // A missing top_btn_text breaks to the throw with id still set, so the message names that
        // ID.
        missingId: {
            id = R.id.top_btn_text;
            TextView topBtnText = ViewBindings.findChildViewById(rootView, id);
            if (topBtnText == null) {
                break missingId;
            }

            // ClassCastException if the root is not a LinearLayout.
            return new TopBarButtonBinding((LinearLayout) rootView, topBtnText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
