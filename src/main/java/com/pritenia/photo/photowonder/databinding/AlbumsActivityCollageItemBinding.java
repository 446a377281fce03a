/*
 * Binds one albums_activity_collage_item row: a LinearLayout root with a photo image, a name text,
 * a count text and a wrapper layout. It uses the same four child ids and lookup order as
 * AlbumsActivityItemBinding, but its root is cast to LinearLayout instead of RelativeLayout, so
 * the two bindings cannot be swapped for the same inflated view. Inflate delegates to bind, which
 * fails on the first missing id with a NullPointerException naming it.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class AlbumsActivityCollageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumsTextwrapper;

  @NonNull
  public final ImageView ivAlbumsItemPhoto;

  @NonNull
  public final TextView tvAlbumCount;

  @NonNull
  public final TextView tvAlbumsName;

  public AlbumsActivityCollageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumsTextwrapper, @NonNull ImageView ivAlbumsItemPhoto,
      @NonNull TextView tvAlbumCount, @NonNull TextView tvAlbumsName) {
    this.rootView = rootView;
    this.albumsTextwrapper = albumsTextwrapper;
    this.ivAlbumsItemPhoto = ivAlbumsItemPhoto;
    this.tvAlbumCount = tvAlbumCount;
    this.tvAlbumsName = tvAlbumsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumsActivityCollageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumsActivityCollageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater produce fitting layout params even though attaching, if
    // requested, is done separately by addView.
    View root = inflater.inflate(R.layout.albums_activity_collage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumsActivityCollageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.albums_textwrapper;
      // The first lookup is the wrapper, so a layout missing both the wrapper and the photo
      // reports only albums_textwrapper.
      LinearLayout albumsTextwrapper = ViewBindings.findChildViewById(rootView, id);
      if (albumsTextwrapper == null) {
        break missingId;
      }

      id = R.id.iv_albums_item_photo;
      ImageView ivAlbumsItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumsItemPhoto == null) {
        break missingId;
      }

      id = R.id.tv_album_count;
      TextView tvAlbumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumCount == null) {
        break missingId;
      }

      id = R.id.tv_albums_name;
      TextView tvAlbumsName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumsName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // were found.
      return new AlbumsActivityCollageItemBinding((LinearLayout) rootView, albumsTextwrapper,
          ivAlbumsItemPhoto, tvAlbumCount, tvAlbumsName);
    }
    // getResourceName gives the full resource name of the id recorded just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
