/*
 * Binds the big_picture_guide_dialog layout, a RelativeLayout root holding a button and an image,
 * to final fields. inflate builds the tree and calls bind, which looks up the button and then the
 * image by id and throws a NullPointerException naming whichever is missing first.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class BigPictureGuideDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button guideButton;

  @NonNull
  public final ImageView guideImage;

  public BigPictureGuideDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button guideButton, @NonNull ImageView guideImage) {
    this.rootView = rootView;
    this.guideButton = guideButton;
    this.guideImage = guideImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigPictureGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigPictureGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching inside inflate would return parent, which
    // bind could not use as the root.
    View root = inflater.inflate(R.layout.big_picture_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigPictureGuideDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the error path after the block can name the view that
    // failed.
    missingId: {
      id = R.id.gesture_guide_bt;
      Button guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.gesture_guide_iv;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      return new BigPictureGuideDialogBinding((RelativeLayout) rootView, guideButton, guideImage);
    }
    // The resource name, in package:type/entry form, makes the failing id readable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
