/*
 * Binds the refresh header layout with the same three roles as the load footer, arrow image, hint
 * text and progress bar, but under head-prefixed ids. Inflation goes through bind, which looks up
 * each child in turn and stops at the first one missing; the constructor only keeps the found
 * views, and getRoot returns the RelativeLayout root.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class LayoutPtrRefreshHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar progressBar;

  public LayoutPtrRefreshHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView hintText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.hintText = hintText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPtrRefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPtrRefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching yields layout params matched to it; the explicit
    // addView is what actually adds the header, and only when asked.
    View root = inflater.inflate(R.layout.layout_ptr_refresh_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPtrRefreshHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves id at that view's value, so the message names the first absent
    // child, for example head_xw_ptr_hint_text when the arrow exists but the hint text does not.
    missingId: {
      id = R.id.head_xw_ptr_arrow_img;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.head_xw_ptr_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.head_xw_ptr_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast; another type throws ClassCastException.
      return new LayoutPtrRefreshHeadBinding((RelativeLayout) rootView, arrowImage, hintText,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
