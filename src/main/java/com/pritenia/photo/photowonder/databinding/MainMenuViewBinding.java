/*
 * Binds the main menu view whose layout is inflated straight into a required parent, so the parent
 * itself becomes the binding's root and menuArea is found among its descendants.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class MainMenuViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout menuArea;

  public MainMenuViewBinding(@NonNull View rootView, @NonNull LinearLayout menuArea) {
    this.rootView = rootView;
    this.menuArea = menuArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the name "parent" instead of letting the two-argument inflate run without
    // a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's contents to parent, so bind is given parent
    // rather than an inflated root.
    inflater.inflate(R.layout.main_menu_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MainMenuViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_area;
      LinearLayout menuArea = ViewBindings.findChildViewById(rootView, id);
      if (menuArea == null) {
        break missingId;
      }

      // No cast is made, since the root is kept as a plain View.
      return new MainMenuViewBinding(rootView, menuArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
