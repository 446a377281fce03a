/*
 * Binds the full_screen_share_layout tree, a LinearLayout root holding an ImageView and a
 * RelativeLayout, to typed fields. inflate creates the views from the layout and optionally adds
 * them to a parent. bind then checks save_img before save_img_container and builds the binding
 * only when both are present.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class FullScreenShareLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView saveImg;

  @NonNull
  public final RelativeLayout saveImgContainer;

  /**
   * Stores the views with no checks of its own; bind calls it only after both lookups have
   * returned non-null views.
   */
  public FullScreenShareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView saveImg, @NonNull RelativeLayout saveImgContainer) {
    this.rootView = rootView;
    this.saveImg = saveImg;
    this.saveImgContainer = saveImgContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout's own root rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.full_screen_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenShareLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id names it.
    int id;
    missingId: {
      id = R.id.save_img;
      ImageView saveImg = ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      // Reached only once save_img was found; if save_img_container is missing, id now holds its
      // id and the exception names it.
      id = R.id.save_img_container;
      RelativeLayout saveImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveImgContainer == null) {
        break missingId;
      }

      return new FullScreenShareLayoutBinding((LinearLayout) rootView, saveImg, saveImgContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
