/*
 * Gives typed access to the collage sticker abandon dialog layout. inflate creates the view tree
 * and passes its root to bind. bind finds three TextViews by id and stores them, with the
 * FrameLayout root, in final fields. It either returns a fully filled binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class CollageStickerAbandonDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogTitleDiscard;

  @NonNull
  public final TextView dialogTitleKeep;

  public CollageStickerAbandonDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogTitle, @NonNull TextView dialogTitleDiscard,
      @NonNull TextView dialogTitleKeep) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dialogTitleDiscard = dialogTitleDiscard;
    this.dialogTitleKeep = dialogTitleKeep;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageStickerAbandonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageStickerAbandonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is the inflated layout and not parent; bind relies on
    // receiving the layout's own root.
    View root = inflater.inflate(R.layout.collage_sticker_abandon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageStickerAbandonDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run dialog_title, then discard, then keep. If both dialog_title_discard and
      // dialog_title_keep were missing, the message would name dialog_title_discard.
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title_discard;
      TextView dialogTitleDiscard = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleDiscard == null) {
        break missingId;
      }

      id = R.id.dialog_title_keep;
      TextView dialogTitleKeep = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleKeep == null) {
        break missingId;
      }

      // Requires the layout's top element to be a FrameLayout, or the cast throws
      // ClassCastException.
      return new CollageStickerAbandonDialogBinding((FrameLayout) rootView, dialogTitle,
          dialogTitleDiscard, dialogTitleKeep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
