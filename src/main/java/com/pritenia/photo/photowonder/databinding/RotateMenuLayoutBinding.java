/*
 * Binds the rotate menu layout: a LinearLayout root with one inner LinearLayout, partEffectLayout.
 * inflate passes the new view to bind, which throws a NullPointerException naming
 * part_effect_layout if that child is absent.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class RotateMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout partEffectLayout;

  public RotateMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout partEffectLayout) {
    this.rootView = rootView;
    this.partEffectLayout = partEffectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotateMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotateMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but false, the call returns the inflated root itself, which bind needs,
    // and parent only supplies layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.rotate_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotateMenuLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.part_effect_layout;
      LinearLayout partEffectLayout = ViewBindings.findChildViewById(rootView, id);
      if (partEffectLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new RotateMenuLayoutBinding((LinearLayout) rootView, partEffectLayout);
    }
    // There is only one lookup, so id here is always part_effect_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
