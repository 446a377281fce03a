/*
 * Binds the beautify_seek_layout layout, a RelativeLayout root, to five child views: two
 * RelativeLayouts, a label, a DegreeBarLayout and a button. Either inflate overload builds the
 * tree and passes it to bind, which checks the five ids in field order and throws a
 * NullPointerException naming the first that is absent. The constructor stores whatever it is
 * given without lookups, so the checks only happen through bind.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.layout.DegreeBarLayout;

public final class BeautifySeekLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final DegreeBarLayout degreeLayout;

  @NonNull
  public final RelativeLayout degreeLayoutContainer;

  @NonNull
  public final Button moveOnlyButton;

  public BeautifySeekLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView label,
      @NonNull DegreeBarLayout degreeLayout, @NonNull RelativeLayout degreeLayoutContainer,
      @NonNull Button moveOnlyButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.label = label;
    this.degreeLayout = degreeLayout;
    this.degreeLayoutContainer = degreeLayoutContainer;
    this.moveOnlyButton = moveOnlyButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautifySeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautifySeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that the value passed to bind is the RelativeLayout root
    // rather than parent.
    View root = inflater.inflate(R.layout.beautify_seek_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautifySeekLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: with beautify_bottom_layout and beautify_label present but degree_layout missing,
    // the block is left with id set to R.id.degree_layout, so degree_layout_container and
    // move_only_btn are never looked up.
    missingId: {
      id = R.id.beautify_bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.beautify_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.degree_layout;
      DegreeBarLayout degreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (degreeLayout == null) {
        break missingId;
      }

      id = R.id.degree_layout_container;
      RelativeLayout degreeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (degreeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.move_only_btn;
      Button moveOnlyButton = ViewBindings.findChildViewById(rootView, id);
      if (moveOnlyButton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast still throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new BeautifySeekLayoutBinding((RelativeLayout) rootView, bottomLayout, label,
          degreeLayout, degreeLayoutContainer, moveOnlyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
