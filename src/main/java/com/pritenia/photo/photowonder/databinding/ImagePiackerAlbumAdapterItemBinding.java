/*
 * Gives typed access to the views of the image_piacker_album_adapter_item layout: four ImageViews
 * and one TextView under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind looks up iv_bg_first, iv_bg_second, iv_choose_album, iv_photo and tv_desc in that
 * order and returns a binding only when all five are found. The first absent id ends the search
 * and is named in a NullPointerException.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class ImagePiackerAlbumAdapterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: firstBackground is iv_bg_first, secondBackground is
   * iv_bg_second, chooseAlbum is iv_choose_album, photo is iv_photo and description is tv_desc.
   */
  @NonNull
  public final ImageView firstBackground;

  @NonNull
  public final ImageView secondBackground;

  @NonNull
  public final ImageView chooseAlbum;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView description;

  /**
   * Stores the views as given, with no checks; bind reaches here only after all five lookups
   * returned non-null.
   */
  public ImagePiackerAlbumAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstBackground, @NonNull ImageView secondBackground,
      @NonNull ImageView chooseAlbum, @NonNull ImageView photo,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.firstBackground = firstBackground;
    this.secondBackground = secondBackground;
    this.chooseAlbum = chooseAlbum;
    this.photo = photo;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePiackerAlbumAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePiackerAlbumAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_piacker_album_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePiackerAlbumAdapterItemBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id names it.
    int id;
    missingId: {
      id = R.id.iv_bg_first;
      ImageView firstBackground = ViewBindings.findChildViewById(rootView, id);
      if (firstBackground == null) {
        break missingId;
      }

      id = R.id.iv_bg_second;
      ImageView secondBackground = ViewBindings.findChildViewById(rootView, id);
      if (secondBackground == null) {
        break missingId;
      }

      id = R.id.iv_choose_album;
      ImageView chooseAlbum = ViewBindings.findChildViewById(rootView, id);
      if (chooseAlbum == null) {
        break missingId;
      }

      // Example: if the three earlier ids are found but iv_photo is missing, id equals iv_photo at
      // the break, tv_desc is never searched, and the message names iv_photo.
      id = R.id.iv_photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another type fails here with
      // ClassCastException, not with the missing-view message.
      return new ImagePiackerAlbumAdapterItemBinding((ConstraintLayout) rootView, firstBackground,
          secondBackground, chooseAlbum, photo, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
