/*
 * Binds the test_layout resource: a LinearLayout root holding a ListView that carries the platform
 * ID android.R.id.list. Both inflate overloads go through bind, which fails with the missing ID's
 * name when that list is absent.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class TestLayoutBinding implements ViewBinding {
     @NonNull  public final LinearLayout rootView;

     @NonNull  public final ListView list;

    @Override
     @NonNull  public LinearLayout getRoot() {
        return this.rootView;
    }

      public TestLayoutBinding( @NonNull LinearLayout rootView,  @NonNull ListView list) {
        this.rootView = rootView;
        this.list = list;
    }

     @NonNull  public static TestLayoutBinding inflate( @NonNull LayoutInflater inflater) {
        return TestLayoutBinding.inflate(inflater, null, false);
    }

     @NonNull  public static TestLayoutBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached so the returned view is the layout root; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.test_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return TestLayoutBinding.bind(root);
    }

     @NonNull  public static TestLayoutBinding bind( @NonNull View rootView) {
        // Looks up the child view; if missing, it is reported by its ID.
        int id;
        missingId: {
            // The ID comes from the platform's android.R rather than the app's R, so the lookup
            // only succeeds if the layout gives the list the framework ID.
            id = android.R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // ClassCastException if the root is not a LinearLayout.
            return new TestLayoutBinding((LinearLayout) rootView, list);
        }
        // Only reached through the break, when id is android.R.id.list. Its resource name goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
