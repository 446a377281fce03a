/*
 * Wraps the albums_image_collage_list layout, whose root is a CustomGridView and the only view
 * exposed. Inflation delegates to bind, which throws a NullPointerException for a null root and
 * casts anything else. AlbumsCollageActivityBinding relies on this cast when it binds its
 * albums_image_list section, so that section's view must be a CustomGridView.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.CustomGridView;

public final class AlbumsImageCollageListBinding implements ViewBinding {
  @NonNull
  public final CustomGridView rootView;

  public AlbumsImageCollageListBinding(@NonNull CustomGridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumsImageCollageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumsImageCollageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from the parent; attaching happens only through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.albums_image_collage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumsImageCollageListBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CustomGridView throws ClassCastException, which is how a mismatched
    // list section shows up in AlbumsCollageActivityBinding.
    return new AlbumsImageCollageListBinding((CustomGridView) rootView);
  }
}
