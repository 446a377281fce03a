/*
 * Builds typed access to one gallery edit item view by inflating its layout and then looking up
 * five required child views in bind. Both inflate overloads end in bind, and bind is the only
 * place a binding is built from a view tree; the constructor only stores what bind found. Fields
 * are final, so a reused item view is bound again by calling bind on it rather than by changing
 * this object.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class ItemBounceGalleryEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView effectIcon;

  @NonNull
  public final ImageView imageLocked;

  @NonNull
  public final ImageView imageNewIndicator;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView text;

  public ItemBounceGalleryEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView effectIcon, @NonNull ImageView imageLocked,
      @NonNull ImageView imageNewIndicator, @NonNull RelativeLayout itemLayout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.effectIcon = effectIcon;
    this.imageLocked = imageLocked;
    this.imageNewIndicator = imageNewIndicator;
    this.itemLayout = itemLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBounceGalleryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBounceGalleryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can give the root layout
    // params that suit the parent's type, while attaching is done by the explicit addView below;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_bounce_gallery_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBounceGalleryEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first absent view breaks out with id still holding its
    // value, so only that id is reported even when later views are missing too.
    missingId: {
      id = R.id.effect_icon;
      ImageView effectIcon = ViewBindings.findChildViewById(rootView, id);
      if (effectIcon == null) {
        break missingId;
      }

      id = R.id.image_locked;
      ImageView imageLocked = ViewBindings.findChildViewById(rootView, id);
      if (imageLocked == null) {
        break missingId;
      }

      id = R.id.image_new_indicator;
      ImageView imageNewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageNewIndicator == null) {
        break missingId;
      }

      id = R.id.itemlayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = androidx.loader.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemBounceGalleryEditBinding((LinearLayout) rootView, effectIcon, imageLocked,
          imageNewIndicator, itemLayout, text);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
