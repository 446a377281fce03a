/*
 * Gives typed access to the views of the collage gap editor layout. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind finds a close button and two
 * TwoWaysRangeSeekBar children by id and keeps them, with the root, in final fields. The lookups
 * happen once, in bind, so later code reads the fields instead of searching the tree.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.TwoWaysRangeSeekBar;

public final class CollageGapEditorLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TwoWaysRangeSeekBar paddingDegreeLayout;

  @NonNull
  public final TwoWaysRangeSeekBar roundcornerDegreeLayout;

  public CollageGapEditorLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull TwoWaysRangeSeekBar paddingDegreeLayout,
      @NonNull TwoWaysRangeSeekBar roundcornerDegreeLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.paddingDegreeLayout = paddingDegreeLayout;
    this.roundcornerDegreeLayout = roundcornerDegreeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageGapEditorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageGapEditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root equal to the inflated layout, which bind needs. The parent still
    // supplies layout params, and the lines below add the view by hand only when asked.
    View root = inflater.inflate(R.layout.collage_gap_editor_layout, parent, false);
    if (attachToParent) {
      // This line dereferences parent, so a null parent can only be used with attachToParent
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageGapEditorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.padding_degree_layout;
      TwoWaysRangeSeekBar paddingDegreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paddingDegreeLayout == null) {
        break missingId;
      }

      id = R.id.roundcorner_degree_layout;
      TwoWaysRangeSeekBar roundcornerDegreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundcornerDegreeLayout == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a FrameLayout, and all three lookups above
      // must have succeeded to get here.
      return new CollageGapEditorLayoutBinding((FrameLayout) rootView, btnClose,
          paddingDegreeLayout, roundcornerDegreeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
