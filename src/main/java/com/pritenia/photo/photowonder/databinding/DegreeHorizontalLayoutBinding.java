/*
 * Binds the degree_horizontal_layout layout, exposing one TwoWaysRangeSeekBar under a
 * RelativeLayout root. inflate builds the tree and bind looks up the seek bar by id. bind fails
 * with a NullPointerException naming horizontal_seeker_bar when it is absent.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.TwoWaysRangeSeekBar;

public final class DegreeHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TwoWaysRangeSeekBar horizontalSeekerBar;

  public DegreeHorizontalLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TwoWaysRangeSeekBar horizontalSeekerBar) {
    this.rootView = rootView;
    this.horizontalSeekerBar = horizontalSeekerBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DegreeHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the returned root, since no parent is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DegreeHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.degree_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DegreeHorizontalLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.horizontal_seeker_bar;
      // The lookup's result type follows the assignment, so a view with this id that is not a
      // TwoWaysRangeSeekBar throws ClassCastException here rather than returning null.
      TwoWaysRangeSeekBar horizontalSeekerBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeekerBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DegreeHorizontalLayoutBinding((RelativeLayout) rootView, horizontalSeekerBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
