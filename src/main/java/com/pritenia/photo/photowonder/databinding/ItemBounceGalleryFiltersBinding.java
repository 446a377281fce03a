/*
 * Gives typed access to one filter gallery item by inflating its layout and resolving six required
 * child views in bind, which both inflate overloads call last. The constructor only stores the
 * views bind found, and getRoot hands back the RelativeLayout root for the caller to attach or
 * reuse. Binding an existing view, as when an item view is reused, goes straight to bind without
 * inflating.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class ItemBounceGalleryFiltersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView effectIcon;

  @NonNull
  public final ImageView effectLockedIcon;

  @NonNull
  public final FrameLayout filterEffect;

  @NonNull
  public final RelativeLayout filterItemLayout;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView text;

  public ItemBounceGalleryFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView effectIcon, @NonNull ImageView effectLockedIcon,
      @NonNull FrameLayout filterEffect, @NonNull RelativeLayout filterItemLayout,
      @NonNull ImageView selectedIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.effectIcon = effectIcon;
    this.effectLockedIcon = effectLockedIcon;
    this.filterEffect = filterEffect;
    this.filterItemLayout = filterItemLayout;
    this.selectedIcon = selectedIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBounceGalleryFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBounceGalleryFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater build layout params that
    // suit the parent, while the separate addView runs only when asked; a true flag with a null
    // parent cannot work.
    View root = inflater.inflate(R.layout.item_bounce_gallery_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBounceGalleryFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in the order written, so if both selected_icon and text are absent, the exception
    // names selected_icon because it is checked first and the break skips the rest.
    missingId: {
      id = R.id.effect_icon;
      ImageView effectIcon = ViewBindings.findChildViewById(rootView, id);
      if (effectIcon == null) {
        break missingId;
      }

      id = R.id.effect_locked_icon;
      ImageView effectLockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (effectLockedIcon == null) {
        break missingId;
      }

      id = R.id.filter_effect;
      FrameLayout filterEffect = ViewBindings.findChildViewById(rootView, id);
      if (filterEffect == null) {
        break missingId;
      }

      id = R.id.filter_item_layout;
      RelativeLayout filterItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterItemLayout == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The text view is looked up by the id constant taken from androidx.loader's R class, not
      // from the app's own R.
      id = androidx.loader.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here,
      // after every child lookup has already succeeded.
      return new ItemBounceGalleryFiltersBinding((RelativeLayout) rootView, effectIcon,
          effectLockedIcon, filterEffect, filterItemLayout, selectedIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
