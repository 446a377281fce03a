/*
 * Binds the crop_scale_item layout to typed fields for its image view, inner RelativeLayout and
 * text view. Both inflate overloads build the view tree from that layout and then hand its root to
 * bind. A caller that already holds the tree can call bind directly. bind finds the three children
 * by id and returns the binding, or throws a NullPointerException naming the first id it cannot
 * find.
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

import com.pritenia.erase.photo.clonestamp.R;

public final class CropScaleItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView scaleImage;

  /**
   * A separate RelativeLayout found by id under rootView, distinct from the root RelativeLayout
   * itself.
   */
  @NonNull
  public final RelativeLayout scaleLayout;

  @NonNull
  public final TextView scaleText;

  public CropScaleItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView scaleImage,
      @NonNull RelativeLayout scaleLayout, @NonNull TextView scaleText) {
    this.rootView = rootView;
    this.scaleImage = scaleImage;
    this.scaleLayout = scaleLayout;
    this.scaleText = scaleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropScaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropScaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the root. The addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.crop_scale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropScaleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the view that was not
    // found. Lookups run in field order, so if both scale_image and scale_text are absent, the
    // message names scale_image.
    missingId: {
      id = R.id.scale_image;
      ImageView scaleImage = ViewBindings.findChildViewById(rootView, id);
      if (scaleImage == null) {
        break missingId;
      }

      id = R.id.scale_layout;
      RelativeLayout scaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayout == null) {
        break missingId;
      }

      id = R.id.scale_text;
      TextView scaleText = ViewBindings.findChildViewById(rootView, id);
      if (scaleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a RelativeLayout.
      return new CropScaleItemBinding((RelativeLayout) rootView, scaleImage, scaleLayout,
          scaleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
