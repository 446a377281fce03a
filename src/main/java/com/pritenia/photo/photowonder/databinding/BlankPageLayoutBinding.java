/*
 * Binds the blank_page_layout layout, a RelativeLayout root with an image and a retry text view,
 * to final fields. inflate builds the tree and calls bind, which resolves the image and then the
 * retry view and throws on the first one missing; containerLayout and rootView end up as the same
 * object.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;

public final class BlankPageLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView retryButton;

  public BlankPageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView image,
      @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.image = image;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlankPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlankPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written with the app's full R class because the unqualified R in this file
    // is the Material library's.
    View root = inflater.inflate(com.pritenia.erase.photo.clonestamp.R.layout.blank_page_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlankPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the container view.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // This R is the imported Material library class, so the image view must use that library's
      // image id.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The retry view's id, by contrast, comes from the app's own R class.
      id = com.pritenia.erase.photo.clonestamp.R.id.retry_btn;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as containerLayout.
      return new BlankPageLayoutBinding((RelativeLayout) rootView, containerLayout, image,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
