/*
 * Wraps the header_vpage_item layout, whose whole tree is a single ImageView, so bind needs no
 * child lookups.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritenia.erase.photo.clonestamp.R;

public final class HeaderVpageItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  /**
   * Same object as rootView; bind passes the one ImageView for both.
   */
  @NonNull
  public final ImageView root;

  public HeaderVpageItemBinding(@NonNull ImageView rootView, @NonNull ImageView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderVpageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVpageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_vpage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated ImageView itself, because the inflater was told not to attach it
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static HeaderVpageItemBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, the only checks are this null test and the cast below, which
    // throws ClassCastException if the view is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView root = (ImageView) rootView;

    return new HeaderVpageItemBinding((ImageView) rootView, root);
  }
}
