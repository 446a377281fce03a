/*
 * Binds one sticker gallery item: a FrameLayout root holding an adFlag image, a RelativeLayout
 * named galleryItemImage and an ImageView. inflate creates the item and passes it to bind, which
 * checks ad_flag, gallery_item_image and imageview in that order. It throws a NullPointerException
 * naming the first missing one, so a returned binding holds all four views.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class StickerGalleryItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView adFlag;

  /**
   * This field is typed as a RelativeLayout; the ImageView is the separate imageView field.
   */
  @NonNull
  public final RelativeLayout galleryItemImage;

  @NonNull
  public final ImageView imageView;

  public StickerGalleryItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adFlag, @NonNull RelativeLayout galleryItemImage,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.adFlag = adFlag;
    this.galleryItemImage = galleryItemImage;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerGalleryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerGalleryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the item root as the return value. parent only supplies layout params unless
    // attachToParent adds the item, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sticker_gallery_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerGalleryItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ad_flag;
      ImageView adFlag = ViewBindings.findChildViewById(rootView, id);
      if (adFlag == null) {
        break missingId;
      }

      id = R.id.gallery_item_image;
      // findChildViewById casts to the declared type unchecked, so a view that is not a
      // RelativeLayout under this id throws ClassCastException rather than the missing-id error.
      RelativeLayout galleryItemImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemImage == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new StickerGalleryItemLayoutBinding((FrameLayout) rootView, adFlag, galleryItemImage,
          imageView);
    }
    // For example, with ad_flag found and gallery_item_image absent, imageview is never checked
    // and the message names gallery_item_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
