/*
 * Binds the image_picker_type_album_item layout, a RelativeLayout root holding one RecyclerView
 * with the rl_album_item id. inflate creates the tree, adds it to the parent only if asked, and
 * calls bind. bind returns the binding or throws a NullPointerException naming rl_album_item.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class ImagePickerTypeAlbumItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rlAlbumItem;

  public ImagePickerTypeAlbumItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rlAlbumItem) {
    this.rootView = rootView;
    this.rlAlbumItem = rlAlbumItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerTypeAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerTypeAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes inflate return the layout's own root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.image_picker_type_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerTypeAlbumItemBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id names it.
    int id;
    missingId: {
      id = R.id.rl_album_item;
      RecyclerView rlAlbumItem = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbumItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ImagePickerTypeAlbumItemBinding((RelativeLayout) rootView, rlAlbumItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
