/*
 * Wraps the albums_empty layout, whose LinearLayout root is the only view it exposes; there are no
 * child lookups. Both inflate overloads end in bind, which rejects a null root and otherwise casts
 * it. AlbumsActivityBinding and AlbumsCollageActivityBinding call bind on the section view they
 * find under albums_empty.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritenia.erase.photo.clonestamp.R;

public final class AlbumsEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AlbumsEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.albums_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumsEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only validation; the
    // message carries just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new AlbumsEmptyBinding((LinearLayout) rootView);
  }
}
