/*
 * Binds the mosaic_undoredo_layout layout, a RelativeLayout root with undo and redo buttons each
 * inside its own RelativeLayout, to typed final fields. Both inflate overloads inflate the layout
 * and pass the root to bind, which can also be given an existing root. bind looks up the two
 * buttons and then the two containers, and builds the binding only if all four are present. If one
 * is absent, its resource name is thrown in a NullPointerException.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class MosaicUndoredoLayoutBinding implements ViewBinding {
  /**
   * bind casts the received view to RelativeLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView redoButton;

  @NonNull
  public final ImageView undoButton;

  @NonNull
  public final RelativeLayout redoLayout;

  @NonNull
  public final RelativeLayout undoLayout;

  public MosaicUndoredoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView redoButton, @NonNull ImageView undoButton,
      @NonNull RelativeLayout redoLayout, @NonNull RelativeLayout undoLayout) {
    this.rootView = rootView;
    this.redoButton = redoButton;
    this.undoButton = undoButton;
    this.redoLayout = redoLayout;
    this.undoLayout = undoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MosaicUndoredoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MosaicUndoredoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it; a true attachToParent requires
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.mosaic_undoredo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MosaicUndoredoLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name the first view that was not found.
    int id;
    // Lookups stop at the first missing id; for example, a layout lacking btnUndo reports btnUndo
    // and never checks redo_layout or undo_layout.
    missingId: {
      id = R.id.btnRedo;
      ImageView redoButton = ViewBindings.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ImageView undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = R.id.redo_layout;
      RelativeLayout redoLayout = ViewBindings.findChildViewById(rootView, id);
      if (redoLayout == null) {
        break missingId;
      }

      id = R.id.undo_layout;
      RelativeLayout undoLayout = ViewBindings.findChildViewById(rootView, id);
      if (undoLayout == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new MosaicUndoredoLayoutBinding((RelativeLayout) rootView, redoButton, undoButton,
          redoLayout, undoLayout);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
