/*
 * Binds the views of the material_detail_for_main_activity layout to typed final fields for
 * callers that need direct references to its children. Both inflate overloads inflate the layout
 * and hand the root to bind, and bind also accepts a root inflated elsewhere. bind looks up twelve
 * child ids in a fixed order, among them a back image, a gif container and a page title, and
 * constructs the binding only when all of them exist. The first missing id ends the lookups and is
 * reported by its resource name in a NullPointerException.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.StartPageScrollView;

public final class MaterialDetailForMainActivityBinding implements ViewBinding {
  /**
   * Same view that bind received, cast to FrameLayout; a root of another type throws
   * ClassCastException in bind before the constructor runs.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adArea;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView detailBack;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final FrameLayout gifContainer;

  @NonNull
  public final ImageView materialTryItImg;

  @NonNull
  public final StartPageScrollView scrollView;

  @NonNull
  public final RecyclerView thumbnailGridView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBigImg;

  @NonNull
  public final TextView pageTitle;

  public MaterialDetailForMainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adArea, @NonNull TextView description, @NonNull ImageView detailBack,
      @NonNull TextView downloadButton, @NonNull LinearLayout downloadLayout,
      @NonNull FrameLayout gifContainer, @NonNull ImageView materialTryItImg,
      @NonNull StartPageScrollView scrollView, @NonNull RecyclerView thumbnailGridView,
      @NonNull TextView title, @NonNull ImageView topBigImg, @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.adArea = adArea;
    this.description = description;
    this.detailBack = detailBack;
    this.downloadButton = downloadButton;
    this.downloadLayout = downloadLayout;
    this.gifContainer = gifContainer;
    this.materialTryItImg = materialTryItImg;
    this.scrollView = scrollView;
    this.thumbnailGridView = thumbnailGridView;
    this.title = title;
    this.topBigImg = topBigImg;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialDetailForMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialDetailForMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching
    // happens below, and a true attachToParent with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.material_detail_for_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The child checks run after attaching, so a layout missing a required id throws with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static MaterialDetailForMainActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Lookups run in the order of the fields; for example, if both detail_back and gif_container
    // are absent, only detail_back is reported, because the break skips every later lookup.
    missingId: {
      id = R.id.ad_area;
      FrameLayout adArea = ViewBindings.findChildViewById(rootView, id);
      if (adArea == null) {
        break missingId;
      }

      id = R.id.des;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detail_back;
      ImageView detailBack = ViewBindings.findChildViewById(rootView, id);
      if (detailBack == null) {
        break missingId;
      }

      id = R.id.download_button;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_layout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.gif_container;
      FrameLayout gifContainer = ViewBindings.findChildViewById(rootView, id);
      if (gifContainer == null) {
        break missingId;
      }

      id = R.id.material_try_it_img;
      ImageView materialTryItImg = ViewBindings.findChildViewById(rootView, id);
      if (materialTryItImg == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      StartPageScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.thumbnail_grideview;
      RecyclerView thumbnailGridView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailGridView == null) {
        break missingId;
      }

      id = androidx.loader.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_big_img;
      ImageView topBigImg = ViewBindings.findChildViewById(rootView, id);
      if (topBigImg == null) {
        break missingId;
      }

      // Last lookup; the page title is stored in the pageTitle field.
      id = R.id.tv_detail_page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new MaterialDetailForMainActivityBinding((FrameLayout) rootView, adArea, description,
          detailBack, downloadButton, downloadLayout, gifContainer, materialTryItImg, scrollView,
          thumbnailGridView, title, topBigImg, pageTitle);
    }
    // The numeric id becomes its package:type/entry resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
