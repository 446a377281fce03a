/*
 * Binds one albums_activity_item row: a RelativeLayout root with a photo image, a name text, a
 * count text and a wrapper layout. The four child ids and their order match
 * AlbumsActivityCollageItemBinding; only the root type differs, and that decides which layout a
 * given view can be bound to. Inflate delegates to bind. bind searches the children in order and
 * throws a NullPointerException naming the first missing id.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class AlbumsActivityItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout albumsTextwrapper;

  @NonNull
  public final ImageView ivAlbumsItemPhoto;

  @NonNull
  public final TextView tvAlbumCount;

  @NonNull
  public final TextView tvAlbumsName;

  public AlbumsActivityItemBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumsActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumsActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true then adds the view explicitly
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.albums_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumsActivityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.albums_textwrapper;
      LinearLayout albumsTextwrapper = ViewBindings.findChildViewById(rootView, id);
      if (albumsTextwrapper == null) {
        break missingId;
      }

      // Lookups stop at the first null, so later ids such as tv_album_count are not checked once
      // the photo is missing.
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

      // The root is cast last; a row root that is not a RelativeLayout throws ClassCastException
      // despite every child being present.
      return new AlbumsActivityItemBinding((RelativeLayout) rootView, albumsTextwrapper,
          ivAlbumsItemPhoto, tvAlbumCount, tvAlbumsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
