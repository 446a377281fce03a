/*
 * Wraps a parent ViewGroup after menu_item_view has been inflated into it, so the binding's root
 * is that parent and no child fields are exposed.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pritenia.erase.photo.clonestamp.R;

public final class MenuItemViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public MenuItemViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind receives
    // parent rather than the inflated result.
    inflater.inflate(R.layout.menu_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MenuItemViewBinding bind(@NonNull View rootView) {
    // Fails fast with the argument name even when a caller ignores the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuItemViewBinding(rootView);
  }
}
