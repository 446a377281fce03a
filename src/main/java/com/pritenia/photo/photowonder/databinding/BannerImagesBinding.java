/*
 * Binds the banner_images layout, a FrameLayout root holding one ImageView, to final fields.
 * inflate builds the view and calls bind, which requires the banner_full_img child and throws a
 * NullPointerException naming it when it is missing.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class BannerImagesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView bannerFullImage;

  public BannerImagesBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerFullImage) {
    this.rootView = rootView;
    this.bannerFullImage = bannerFullImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_images, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImagesBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can reach the error path is R.id.banner_full_img.
    missingId: {
      id = R.id.banner_full_img;
      ImageView bannerFullImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerFullImage == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if a different root type is passed to
      // bind directly.
      return new BannerImagesBinding((FrameLayout) rootView, bannerFullImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
