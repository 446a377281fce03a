/*
 * Wraps the albums_image_list layout, whose root is a LinearLayout holding a CustomGridView and a
 * RelativeLayout, in an object with one final field per view. The inflate overloads build the view
 * tree and hand it to bind, which resolves each required child by id and fails on the first absent
 * one; bind also works on a root inflated elsewhere.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.CustomGridView;

public final class AlbumsImageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomGridView albumPhotoView;

  @NonNull
  public final RelativeLayout horizontalBanner;

  public AlbumsImageListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomGridView albumPhotoView, @NonNull RelativeLayout horizontalBanner) {
    this.rootView = rootView;
    this.albumPhotoView = albumPhotoView;
    this.horizontalBanner = horizontalBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumsImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumsImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching here would make inflate return the
    // parent rather than the layout root that bind casts.
    View root = inflater.inflate(R.layout.albums_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumsImageListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id naming the first
    // missing view for the error below.
    missingId: {
      id = R.id.album_photo_view;
      CustomGridView albumPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (albumPhotoView == null) {
        break missingId;
      }

      id = R.id.horizontal_banner;
      RelativeLayout horizontalBanner = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBanner == null) {
        break missingId;
      }

      return new AlbumsImageListBinding((LinearLayout) rootView, albumPhotoView,
          horizontalBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
