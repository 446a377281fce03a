/*
 * Binds top_bar_next_button: a LinearLayout root and a FlowTextView under the shared top_btn_text
 * ID. Unlike the other top bar buttons, the lookup is typed as FlowTextView, so the view with that
 * ID in this layout must be of that type.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.FlowTextView;

public final class TopBarNextButtonBinding implements ViewBinding {
     @NonNull  public final LinearLayout rootView;

     /**
      * Resolved from top_btn_text and kept as a FlowTextView.
      */
     @NonNull  public final FlowTextView buttonText;

    @Override
     @NonNull  public LinearLayout getRoot() {
        return this.rootView;
    }

      public TopBarNextButtonBinding( @NonNull LinearLayout rootView,  @NonNull FlowTextView buttonText) {
        this.rootView = rootView;
        this.buttonText = buttonText;
    }

     @NonNull  public static TopBarNextButtonBinding inflate( @NonNull LayoutInflater inflater) {
        return TopBarNextButtonBinding.inflate(inflater, null, false);
    }

     @NonNull  public static TopBarNextButtonBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.top_bar_next_button, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return TopBarNextButtonBinding.bind(root);
    }

     @NonNull  public static TopBarNextButtonBinding bind( @NonNull View rootView) {
        // Looks up the child view; if missing, it is reported by its ID.
        int id;
        // A null result breaks to the throw with id still top_btn_text. A view of another type
        // fails instead, with ClassCastException at the assignment.
        missingId: {
            id = R.id.top_btn_text;
            FlowTextView topBtnText = ViewBindings.findChildViewById(rootView, id);
            if (topBtnText == null) {
                break missingId;
            }

            // ClassCastException if the root is not a LinearLayout.
            return new TopBarNextButtonBinding((LinearLayout) rootView, topBtnText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
