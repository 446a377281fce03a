/*
 * Binds the tone_layout resource: a LinearLayout root and one TextView resolved from
 * compare_button. Both inflate overloads lead into bind, so a layout that lacks that child always
 * fails the same way, with a NullPointerException naming the ID.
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

public final class ToneLayoutBinding implements ViewBinding {
     @NonNull  public final LinearLayout rootView;

     /**
      * Resolved from R.id.compare_button in bind.
      */
     @NonNull  public final TextView compareButton;

    @Override
     @NonNull  public LinearLayout getRoot() {
        return this.rootView;
    }

      public ToneLayoutBinding( @NonNull LinearLayout rootView,  @NonNull TextView compareButton) {
        this.rootView = rootView;
        this.compareButton = compareButton;
    }

     @NonNull  public static ToneLayoutBinding inflate( @NonNull LayoutInflater inflater) {
        return ToneLayoutBinding.inflate(inflater, null, false);
    }

     @NonNull  public static ToneLayoutBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the inflated root. When attaching is
        // requested, it happens through addView right after.
        View root = inflater.inflate(R.layout.tone_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return ToneLayoutBinding.bind(root);
    }

     @NonNull  public static ToneLayoutBinding bind( @NonNull View rootView) {
        // Looks up the child view; if missing, it is reported by its ID.
        int id;
        // The labeled block lets a failed lookup skip the return and reach the shared throw, with
        // id still set to compare_button.
        missingId: {
            id = R.id.compare_button;
            TextView compareButton = ViewBindings.findChildViewById(rootView, id);
            if (compareButton == null) {
                break missingId;
            }

            // ClassCastException if the root is not a LinearLayout.
            return new ToneLayoutBinding((LinearLayout) rootView, compareButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
