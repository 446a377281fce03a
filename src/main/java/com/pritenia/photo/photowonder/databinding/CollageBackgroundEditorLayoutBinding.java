/*
 * Binds collage_background_editor_layout: a FrameLayout root with three LinearLayout rows, a close
 * image and a HorizontalListView. inflate creates the tree and calls bind. bind looks up the five
 * children in order and throws a NullPointerException naming the first absent id. Otherwise it
 * returns a binding holding all five children together with the root.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.HorizontalListView;

public final class CollageBackgroundEditorLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The three rows are separate views found under separate ids. This class only stores them and
   * adds nothing to them.
   */
  @NonNull
  public final LinearLayout backgroundColorFirstRow;

  @NonNull
  public final LinearLayout backgroundColorSecondRow;

  @NonNull
  public final LinearLayout backgroundColorThirdRow;

  @NonNull
  public final ImageView collageEditorClose;

  /**
   * Typed as HorizontalListView, so the view found under collage_pattern_gallery must be of that
   * class, or bind fails with ClassCastException.
   */
  @NonNull
  public final HorizontalListView collagePatternGallery;

  public CollageBackgroundEditorLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout backgroundColorFirstRow,
      @NonNull LinearLayout backgroundColorSecondRow,
      @NonNull LinearLayout backgroundColorThirdRow, @NonNull ImageView collageEditorClose,
      @NonNull HorizontalListView collagePatternGallery) {
    this.rootView = rootView;
    this.backgroundColorFirstRow = backgroundColorFirstRow;
    this.backgroundColorSecondRow = backgroundColorSecondRow;
    this.backgroundColorThirdRow = backgroundColorThirdRow;
    this.collageEditorClose = collageEditorClose;
    this.collagePatternGallery = collagePatternGallery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageBackgroundEditorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageBackgroundEditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The root stays unattached unless the check below
    // adds it.
    View root = inflater.inflate(R.layout.collage_background_editor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageBackgroundEditorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the error code that follows the block.
    missingId: {
      id = R.id.background_color_first_row;
      LinearLayout backgroundColorFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorFirstRow == null) {
        break missingId;
      }

      id = R.id.background_color_second_row;
      LinearLayout backgroundColorSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorSecondRow == null) {
        break missingId;
      }

      id = R.id.background_color_third_row;
      LinearLayout backgroundColorThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorThirdRow == null) {
        break missingId;
      }

      id = R.id.collage_editor_close;
      ImageView collageEditorClose = ViewBindings.findChildViewById(rootView, id);
      if (collageEditorClose == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all five ids were found.
      id = R.id.collage_pattern_gallery;
      HorizontalListView collagePatternGallery = ViewBindings.findChildViewById(rootView, id);
      if (collagePatternGallery == null) {
        break missingId;
      }

      // The FrameLayout cast ties this class to the layout's root type.
      return new CollageBackgroundEditorLayoutBinding((FrameLayout) rootView,
          backgroundColorFirstRow, backgroundColorSecondRow, backgroundColorThirdRow,
          collageEditorClose, collagePatternGallery);
    }
    // Resolves the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
