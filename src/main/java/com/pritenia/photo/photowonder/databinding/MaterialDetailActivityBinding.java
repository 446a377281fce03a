/*
 * Binds the views of the material_detail_activity layout to typed final fields, so callers reach
 * each child without looking it up themselves. Both inflate overloads inflate the layout and then
 * call bind, and callers can also pass an already inflated root straight to bind. bind looks up
 * ten child ids in a fixed order and builds the object only when every one of them is found. The
 * first id that is absent is turned into its resource name and thrown in a NullPointerException.
 * The fields are final, so the same view references stay in place for the binding's lifetime.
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
import com.pritenia.photo.view.TopBarLayout;

public final class MaterialDetailActivityBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to FrameLayout, so a root of any other
   * type throws ClassCastException there.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adArea;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final ImageView materialTryItImg;

  @NonNull
  public final StartPageScrollView scrollView;

  @NonNull
  public final RecyclerView thumbnailGridView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TopBarLayout topBar;

  @NonNull
  public final ImageView topBigImg;

  public MaterialDetailActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adArea,
      @NonNull TextView description, @NonNull TextView downloadButton,
      @NonNull LinearLayout downloadLayout, @NonNull ImageView materialTryItImg,
      @NonNull StartPageScrollView scrollView, @NonNull RecyclerView thumbnailGridView,
      @NonNull TextView title, @NonNull TopBarLayout topBar, @NonNull ImageView topBigImg) {
    this.rootView = rootView;
    this.adArea = adArea;
    this.description = description;
    this.downloadButton = downloadButton;
    this.downloadLayout = downloadLayout;
    this.materialTryItImg = materialTryItImg;
    this.scrollView = scrollView;
    this.thumbnailGridView = thumbnailGridView;
    this.title = title;
    this.topBar = topBar;
    this.topBigImg = topBigImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while the check below decides whether to attach; parent may be null only when
    // attachToParent is false, since addView on a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.material_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static MaterialDetailActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after any break the error path knows which
    // view was missing.
    int id;
    // Each lookup searches the descendants of rootView, and any null result jumps past the
    // constructor to the error path, so lookups after the first missing id never run.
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

      id = R.id.top_bar;
      TopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_big_img;
      ImageView topBigImg = ViewBindings.findChildViewById(rootView, id);
      if (topBigImg == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new MaterialDetailActivityBinding((FrameLayout) rootView, adArea, description,
          downloadButton, downloadLayout, materialTryItImg, scrollView, thumbnailGridView, title,
          topBar, topBigImg);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so a missing
    // des view is named rather than shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
