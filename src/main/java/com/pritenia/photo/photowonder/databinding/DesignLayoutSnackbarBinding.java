/*
 * Binds the design_layout_snackbar layout, whose root is itself a SnackbarLayout and which has no
 * children looked up by id. inflate creates the tree from that layout and hands the root to bind,
 * which only checks for null and casts.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.topsnackBar.SnackbarLayout;

public final class DesignLayoutSnackbarBinding implements ViewBinding {
  @NonNull
  public final SnackbarLayout rootView;

  public DesignLayoutSnackbarBinding(@NonNull SnackbarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SnackbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignLayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignLayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout parameters, and attaching is done by the addView step
    // below. That step needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.design_layout_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignLayoutSnackbarBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView; a plain cast would accept null and
    // yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a SnackbarLayout.
    return new DesignLayoutSnackbarBinding((SnackbarLayout) rootView);
  }
}
