/*
 * Binds the main menu layout, resolving two required TextView buttons by id and exposing the root
 * both as rootView and as menuContainer. Both inflate overloads end in bind, and the constructor
 * only stores what bind found.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class LayoutMainMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsButton;

  @NonNull
  public final TextView feedPageButton;

  @NonNull
  public final LinearLayout menuContainer;

  public LayoutMainMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsButton,
      @NonNull TextView feedPageButton, @NonNull LinearLayout menuContainer) {
    this.rootView = rootView;
    this.aboutUsButton = aboutUsButton;
    this.feedPageButton = feedPageButton;
    this.menuContainer = menuContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching happens through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If both buttons are missing, about_us_btn is the one reported, since it is looked up
      // first.
      id = R.id.about_us_btn;
      TextView aboutUsButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsButton == null) {
        break missingId;
      }

      id = R.id.feed_page_btn;
      TextView feedPageButton = ViewBindings.findChildViewById(rootView, id);
      if (feedPageButton == null) {
        break missingId;
      }

      // menuContainer is the root itself rather than a lookup result, because findChildViewById
      // checks only descendants and would never match the root's own id; menuContainer and
      // rootView therefore hold the same object.
      LinearLayout menuContainer = (LinearLayout) rootView;

      return new LayoutMainMenuBinding((LinearLayout) rootView, aboutUsButton, feedPageButton,
          menuContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
