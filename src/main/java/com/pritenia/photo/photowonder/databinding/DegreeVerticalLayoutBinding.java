/*
 * Binds the degree_vertical_layout layout, whose binding holds only its RelativeLayout root
 * because no child is looked up by id. inflate builds the tree and passes the root to bind, which
 * checks for null and casts.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritenia.erase.photo.clonestamp.R;

public final class DegreeVerticalLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DegreeVerticalLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DegreeVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DegreeVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.degree_vertical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DegreeVerticalLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what stops a binding from being built with a
    // null root; without it, the failure would surface later at first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than RelativeLayout throws ClassCastException here.
    return new DegreeVerticalLayoutBinding((RelativeLayout) rootView);
  }
}
