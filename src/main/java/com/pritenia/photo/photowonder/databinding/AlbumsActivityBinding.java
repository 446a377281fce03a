/*
 * Binds the albums_activity screen: a RelativeLayout root holding an empty-state section, an image
 * list section, a package selector (container, text and arrow), a collage preview frame with its
 * image, and a TopBarLayout menu. The empty-state and image-list sections get their own binding
 * objects. bind finds each section's view here and passes it to that section's own bind before it
 * moves on. Lookups run in a fixed order, and the first absent id ends the process with a
 * NullPointerException carrying its resource name; no partial binding is ever returned.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.TopBarLayout;

public final class AlbumsActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding whose root is the view found under id albums_empty, which
   * AlbumsEmptyBinding.bind casts to LinearLayout.
   */
  @NonNull
  public final AlbumsEmptyBinding albumsEmpty;

  /**
   * Nested binding built from the view found under id albums_image_list.
   */
  @NonNull
  public final AlbumsImageListBinding albumsImageList;

  @NonNull
  public final ImageView albumsPackageArrow;

  @NonNull
  public final LinearLayout albumsPackageContainer;

  @NonNull
  public final TextView albumsPackageText;

  @NonNull
  public final ImageView collagePreviewImage;

  @NonNull
  public final FrameLayout collagePreviewLayout;

  @NonNull
  public final TopBarLayout jigsawAlbumsTopMenu;

  public AlbumsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AlbumsEmptyBinding albumsEmpty, @NonNull AlbumsImageListBinding albumsImageList,
      @NonNull ImageView albumsPackageArrow, @NonNull LinearLayout albumsPackageContainer,
      @NonNull TextView albumsPackageText, @NonNull ImageView collagePreviewImage,
      @NonNull FrameLayout collagePreviewLayout, @NonNull TopBarLayout jigsawAlbumsTopMenu) {
    this.rootView = rootView;
    this.albumsEmpty = albumsEmpty;
    this.albumsImageList = albumsImageList;
    this.albumsPackageArrow = albumsPackageArrow;
    this.albumsPackageContainer = albumsPackageContainer;
    this.albumsPackageText = albumsPackageText;
    this.collagePreviewImage = collagePreviewImage;
    this.collagePreviewLayout = collagePreviewLayout;
    this.jigsawAlbumsTopMenu = jigsawAlbumsTopMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent even when it is not attached; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.albums_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.albums_empty;
      // Fetched as a plain View because only the nested bind needs its concrete type.
      View albumsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (albumsEmpty == null) {
        break missingId;
      }
      // Binding the section here means any failure inside AlbumsEmptyBinding.bind, such as a root
      // that is not a LinearLayout, surfaces before the remaining ids are checked.
      AlbumsEmptyBinding binding_albumsEmpty = AlbumsEmptyBinding.bind(albumsEmpty);

      id = R.id.albums_image_list;
      View albumsImageList = ViewBindings.findChildViewById(rootView, id);
      if (albumsImageList == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is kept, so callers reach this section through
      // albumsImageList.
      AlbumsImageListBinding binding_albumsImageList = AlbumsImageListBinding.bind(albumsImageList);

      id = R.id.albums_package_arrow;
      ImageView albumsPackageArrow = ViewBindings.findChildViewById(rootView, id);
      if (albumsPackageArrow == null) {
        break missingId;
      }

      id = R.id.albums_package_container;
      LinearLayout albumsPackageContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumsPackageContainer == null) {
        break missingId;
      }

      id = R.id.albums_package_text;
      TextView albumsPackageText = ViewBindings.findChildViewById(rootView, id);
      if (albumsPackageText == null) {
        break missingId;
      }

      id = R.id.collage_preview_image;
      ImageView collagePreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (collagePreviewImage == null) {
        break missingId;
      }

      id = R.id.collage_preview_layout;
      FrameLayout collagePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (collagePreviewLayout == null) {
        break missingId;
      }

      id = R.id.jigsaw_albums_topMenu;
      // TopBarLayout is an app view type; the lookup is typed by assignment, so a view of another
      // class under this id fails with ClassCastException rather than returning null.
      TopBarLayout jigsawAlbumsTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (jigsawAlbumsTopMenu == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast to RelativeLayout is the last
      // check.
      return new AlbumsActivityBinding((RelativeLayout) rootView, binding_albumsEmpty,
          binding_albumsImageList, albumsPackageArrow, albumsPackageContainer, albumsPackageText,
          collagePreviewImage, collagePreviewLayout, jigsawAlbumsTopMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
