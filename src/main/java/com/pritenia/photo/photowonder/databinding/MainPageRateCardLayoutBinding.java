/*
 * Binds the main page rate card layout, resolving ten required children: four image roles and an
 * outer RelativeLayout, each present twice, once under a plain id and once under the same id with
 * a 1 suffix. Both inflate overloads build the view and call bind, which checks every child in
 * turn and throws on the first one missing; the constructor only stores the results. getRoot
 * returns the LinearLayout root for the caller to attach.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class MainPageRateCardLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView finalImage;

  /**
   * Each field ending in Alt holds the view whose id adds a 1 to its partner's, so finalImageAlt
   * is final_img1 and outerLayoutAlt is outer_rly1.
   */
  @NonNull
  public final ImageView finalImageAlt;

  @NonNull
  public final ImageView fourImage;

  @NonNull
  public final ImageView fourImageAlt;

  @NonNull
  public final ImageView handleImage;

  @NonNull
  public final ImageView handleImageAlt;

  @NonNull
  public final ImageView oneImage;

  @NonNull
  public final ImageView oneImageAlt;

  @NonNull
  public final RelativeLayout outerLayout;

  @NonNull
  public final RelativeLayout outerLayoutAlt;

  public MainPageRateCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView finalImage, @NonNull ImageView finalImageAlt,
      @NonNull ImageView fourImage, @NonNull ImageView fourImageAlt,
      @NonNull ImageView handleImage, @NonNull ImageView handleImageAlt,
      @NonNull ImageView oneImage, @NonNull ImageView oneImageAlt,
      @NonNull RelativeLayout outerLayout, @NonNull RelativeLayout outerLayoutAlt) {
    this.rootView = rootView;
    this.finalImage = finalImage;
    this.finalImageAlt = finalImageAlt;
    this.fourImage = fourImage;
    this.fourImageAlt = fourImageAlt;
    this.handleImage = handleImage;
    this.handleImageAlt = handleImageAlt;
    this.oneImage = oneImage;
    this.oneImageAlt = oneImageAlt;
    this.outerLayout = outerLayout;
    this.outerLayoutAlt = outerLayoutAlt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageRateCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageRateCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies suitable layout params while attaching is left to addView, which runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_page_rate_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageRateCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The ten lookups run in pairs, plain id then its 1 variant, and the first absent view ends
    // the block; if one_img and outer_rly1 are both missing, only one_img is reported.
    missingId: {
      id = R.id.final_img;
      ImageView finalImage = ViewBindings.findChildViewById(rootView, id);
      if (finalImage == null) {
        break missingId;
      }

      id = R.id.final_img1;
      ImageView finalImageAlt = ViewBindings.findChildViewById(rootView, id);
      if (finalImageAlt == null) {
        break missingId;
      }

      id = R.id.four_img;
      ImageView fourImage = ViewBindings.findChildViewById(rootView, id);
      if (fourImage == null) {
        break missingId;
      }

      id = R.id.four_img1;
      ImageView fourImageAlt = ViewBindings.findChildViewById(rootView, id);
      if (fourImageAlt == null) {
        break missingId;
      }

      id = R.id.handle_img;
      ImageView handleImage = ViewBindings.findChildViewById(rootView, id);
      if (handleImage == null) {
        break missingId;
      }

      id = R.id.handle_img1;
      ImageView handleImageAlt = ViewBindings.findChildViewById(rootView, id);
      if (handleImageAlt == null) {
        break missingId;
      }

      id = R.id.one_img;
      ImageView oneImage = ViewBindings.findChildViewById(rootView, id);
      if (oneImage == null) {
        break missingId;
      }

      id = R.id.one_img1;
      ImageView oneImageAlt = ViewBindings.findChildViewById(rootView, id);
      if (oneImageAlt == null) {
        break missingId;
      }

      id = R.id.outer_rly;
      RelativeLayout outerLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerLayout == null) {
        break missingId;
      }

      id = R.id.outer_rly1;
      RelativeLayout outerLayoutAlt = ViewBindings.findChildViewById(rootView, id);
      if (outerLayoutAlt == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all ten lookups have passed.
      return new MainPageRateCardLayoutBinding((LinearLayout) rootView, finalImage, finalImageAlt,
          fourImage, fourImageAlt, handleImage, handleImageAlt, oneImage, oneImageAlt, outerLayout,
          outerLayoutAlt);
    }
    // The resource name of the failing id, not its number, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
