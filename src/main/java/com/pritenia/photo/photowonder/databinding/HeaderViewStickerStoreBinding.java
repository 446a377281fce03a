/*
 * Binds the header_view_sticker_store layout, a LinearLayout root containing a CirclePageIndicator
 * and a LoopViewPager, to typed fields. inflate builds the tree and hands it to bind. bind finds
 * indicator first, then vp_banner, and builds the binding only when both exist.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.thirdsrc.viewpagerindicator.CirclePageIndicator;
import com.pritenia.photo.view.recyclingpager.LoopViewPager;

public final class HeaderViewStickerStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  /**
   * Bound to the vp_banner id, not to an id named banner.
   */
  @NonNull
  public final LoopViewPager banner;

  public HeaderViewStickerStoreBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull LoopViewPager banner) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewStickerStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewStickerStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the root's layout params are built for it; attaching is
    // left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_view_sticker_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewStickerStoreBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id names it.
    int id;
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // If indicator was found but vp_banner is missing, the break leaves id set to vp_banner and
      // the message names it.
      id = R.id.vp_banner;
      LoopViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new HeaderViewStickerStoreBinding((LinearLayout) rootView, indicator, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
