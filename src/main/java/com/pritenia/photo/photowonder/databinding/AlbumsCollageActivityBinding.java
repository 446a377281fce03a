/*
 * Binds the albums_collage_activity screen. It has the same sections and lookup order as
 * AlbumsActivityBinding, plus a ViewStub and a top button text looked up last. Its image list
 * section is bound through AlbumsImageCollageListBinding, so the view under albums_image_list must
 * be a CustomGridView here. Inflating delegates to bind. bind resolves the views one by one,
 * builds the two nested section bindings as it goes, and throws a NullPointerException naming the
 * first missing id; nothing partial is returned.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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

public final class AlbumsCollageActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlbumsEmptyBinding albumsEmpty;

  /**
   * The field name matches AlbumsActivityBinding's, but the type is AlbumsImageCollageListBinding,
   * whose root is a CustomGridView.
   */
  @NonNull
  public final AlbumsImageCollageListBinding albumsImageList;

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

  /**
   * Holds the ViewStub itself. After the stub is inflated it leaves the view hierarchy, so the
   * inflated content must be taken from ViewStub.inflate's return value, not from this field.
   */
  @NonNull
  public final ViewStub jigsawSelectedRlStub;

  @NonNull
  public final TextView topBtnText;

  public AlbumsCollageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AlbumsEmptyBinding albumsEmpty,
      @NonNull AlbumsImageCollageListBinding albumsImageList,
      @NonNull ImageView albumsPackageArrow, @NonNull LinearLayout albumsPackageContainer,
      @NonNull TextView albumsPackageText, @NonNull ImageView collagePreviewImage,
      @NonNull FrameLayout collagePreviewLayout, @NonNull TopBarLayout jigsawAlbumsTopMenu,
      @NonNull ViewStub jigsawSelectedRlStub, @NonNull TextView topBtnText) {
    this.rootView = rootView;
    this.albumsEmpty = albumsEmpty;
    this.albumsImageList = albumsImageList;
    this.albumsPackageArrow = albumsPackageArrow;
    this.albumsPackageContainer = albumsPackageContainer;
    this.albumsPackageText = albumsPackageText;
    this.collagePreviewImage = collagePreviewImage;
    this.collagePreviewLayout = collagePreviewLayout;
    this.jigsawAlbumsTopMenu = jigsawAlbumsTopMenu;
    this.jigsawSelectedRlStub = jigsawSelectedRlStub;
    this.topBtnText = topBtnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumsCollageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumsCollageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives correct layout params; the explicit addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.albums_collage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumsCollageActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.albums_empty;
      View albumsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (albumsEmpty == null) {
        break missingId;
      }
      // The empty-state section is wrapped right away, so any cast failure in
      // AlbumsEmptyBinding.bind stops binding before the list section is examined.
      AlbumsEmptyBinding binding_albumsEmpty = AlbumsEmptyBinding.bind(albumsEmpty);

      id = R.id.albums_image_list;
      View albumsImageList = ViewBindings.findChildViewById(rootView, id);
      if (albumsImageList == null) {
        break missingId;
      }
      // The nested bind casts this view to CustomGridView; a different view type under
      // albums_image_list throws ClassCastException instead of the missing-view exception.
      AlbumsImageCollageListBinding binding_albumsImageList = AlbumsImageCollageListBinding.bind(albumsImageList);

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
      TopBarLayout jigsawAlbumsTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (jigsawAlbumsTopMenu == null) {
        break missingId;
      }

      id = R.id.jigsaw_selected_rl_stub;
      // The stub is found like any other child, so it must still be uninflated when bind runs;
      // once replaced, this lookup returns null and binding fails on jigsaw_selected_rl_stub.
      ViewStub jigsawSelectedRlStub = ViewBindings.findChildViewById(rootView, id);
      if (jigsawSelectedRlStub == null) {
        break missingId;
      }

      id = R.id.top_btn_text;
      TextView topBtnText = ViewBindings.findChildViewById(rootView, id);
      if (topBtnText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the RelativeLayout cast of the root is the
      // final check.
      return new AlbumsCollageActivityBinding((RelativeLayout) rootView, binding_albumsEmpty,
          binding_albumsImageList, albumsPackageArrow, albumsPackageContainer, albumsPackageText,
          collagePreviewImage, collagePreviewLayout, jigsawAlbumsTopMenu, jigsawSelectedRlStub,
          topBtnText);
    }
    // For example, if only top_btn_text is absent, the message names that id, because it was the
    // last value assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
