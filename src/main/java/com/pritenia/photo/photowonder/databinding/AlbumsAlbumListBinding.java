/*
 * Binds the albums_album_list layout, whose FrameLayout root contains a list view. The root is
 * exposed twice, as rootView and as contentFrame, so both fields refer to the same object. bind
 * casts the root first and then looks up the list by id, throwing a NullPointerException naming
 * the id if it is absent.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class AlbumsAlbumListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; the layout's root serves as the content frame.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ListView albumsAlbumListview;

  public AlbumsAlbumListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull ListView albumsAlbumListview) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.albumsAlbumListview = albumsAlbumListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumsAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumsAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.albums_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumsAlbumListBinding bind(@NonNull View rootView) {
    // Casting before the lookup means a root that is not a FrameLayout throws ClassCastException
    // before the list id is ever checked.
    FrameLayout contentFrame = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.albums_album_listview;
      // Searched under the root, so the list must be a descendant; the root itself does not match
      // this id.
      ListView albumsAlbumListview = ViewBindings.findChildViewById(rootView, id);
      if (albumsAlbumListview == null) {
        break missingId;
      }

      return new AlbumsAlbumListBinding((FrameLayout) rootView, contentFrame, albumsAlbumListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
