/*
 * Binds the degree_layout layout: two TwoWaysRangeSeekBar views, a label and minus and plus image
 * views, all under a RelativeLayout root. inflate builds the tree from that layout and delegates
 * to bind. bind looks up the five children by id, in field order, before constructing the binding.
 * Any absent child makes bind throw instead of returning a binding with a null field.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.TwoWaysRangeSeekBar;

public final class DegreeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TwoWaysRangeSeekBar degreeBar;

  @NonNull
  public final TwoWaysRangeSeekBar degreeBarSmall;

  @NonNull
  public final TextView degreeLabel;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final ImageView plusButton;

  public DegreeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TwoWaysRangeSeekBar degreeBar, @NonNull TwoWaysRangeSeekBar degreeBarSmall,
      @NonNull TextView degreeLabel, @NonNull ImageView minusButton,
      @NonNull ImageView plusButton) {
    this.rootView = rootView;
    this.degreeBar = degreeBar;
    this.degreeBarSmall = degreeBarSmall;
    this.degreeLabel = degreeLabel;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DegreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DegreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. It must be non-null when attachToParent is true,
    // because the next step adds the root to it.
    View root = inflater.inflate(R.layout.degree_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DegreeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in order: degree_bar, degree_bar_small, degree_label, minus_button,
    // plus_button. For example, a tree missing both buttons breaks at minus_button, so the message
    // names minus_button and plus_button is never searched.
    missingId: {
      id = R.id.degree_bar;
      // If the view with this id is not a TwoWaysRangeSeekBar, the assignment throws
      // ClassCastException instead of breaking out.
      TwoWaysRangeSeekBar degreeBar = ViewBindings.findChildViewById(rootView, id);
      if (degreeBar == null) {
        break missingId;
      }

      id = R.id.degree_bar_small;
      TwoWaysRangeSeekBar degreeBarSmall = ViewBindings.findChildViewById(rootView, id);
      if (degreeBarSmall == null) {
        break missingId;
      }

      id = R.id.degree_label;
      TextView degreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (degreeLabel == null) {
        break missingId;
      }

      id = R.id.minus_button;
      ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plus_button;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DegreeLayoutBinding((RelativeLayout) rootView, degreeBar, degreeBarSmall,
          degreeLabel, minusButton, plusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message holds the id's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
