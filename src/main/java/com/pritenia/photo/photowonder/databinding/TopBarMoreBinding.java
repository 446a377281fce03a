/*
 * Wraps the top_bar_more layout, whose root LinearLayout is the only view kept, so there are no
 * child lookups. inflate leads to bind, which rejects a null root and casts it.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritenia.erase.photo.clonestamp.R;

public final class TopBarMoreBinding implements ViewBinding {
     @NonNull  public final LinearLayout rootView;

    @Override
     @NonNull  public LinearLayout getRoot() {
        return this.rootView;
    }

      public TopBarMoreBinding( @NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

     @NonNull  public static TopBarMoreBinding inflate( @NonNull LayoutInflater inflater) {
        return TopBarMoreBinding.inflate(inflater, null, false);
    }

     @NonNull  public static TopBarMoreBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root itself rather than parent.
        View root = inflater.inflate(R.layout.top_bar_more, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return TopBarMoreBinding.bind(root);
    }

     @NonNull  public static TopBarMoreBinding bind( @NonNull View rootView) {
        // With no children to check, a null root is the only failure that bind reports itself.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ClassCastException if the root is not a LinearLayout.
        return new TopBarMoreBinding((LinearLayout) rootView);
    }
}
