/*
 * Wraps one material item view, inflating its layout when needed and resolving its single required
 * ImageView in bind, which both inflate overloads end in. The constructor only stores the root and
 * that image.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class ItemMaterialLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cloudPreview;

  public ItemMaterialLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cloudPreview) {
    this.rootView = rootView;
    this.cloudPreview = cloudPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_material_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, so this view cannot be the
      // root itself.
      id = R.id.img_sticker_pack_cloud_preview;
      ImageView cloudPreview = ViewBindings.findChildViewById(rootView, id);
      if (cloudPreview == null) {
        break missingId;
      }

      // Casting needs a LinearLayout root, otherwise ClassCastException is thrown.
      return new ItemMaterialLayoutBinding((LinearLayout) rootView, cloudPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
