/*
 * Binds the result page rate card layout, a LinearLayout root holding eight ImageViews and two
 * RelativeLayouts found by id. The views come in five pairs whose second member's id ends in 1,
 * and each member is a separate required field. inflate inflates the layout detached, optionally
 * adds it to a parent and calls bind. bind builds the binding only when all ten children exist.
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

/**
 * 打分卡片
 */
public final class ResultPageRateCardLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound to R.id.final_img; finalImage1 is a different view bound to R.id.final_img1, and each
   * field pair below follows the same id pattern.
   */
  @NonNull
  public final ImageView finalImage;

  @NonNull
  public final ImageView finalImage1;

  @NonNull
  public final ImageView fourImage;

  @NonNull
  public final ImageView fourImage1;

  @NonNull
  public final ImageView handleImage;

  @NonNull
  public final ImageView handleImage1;

  @NonNull
  public final ImageView oneImage;

  @NonNull
  public final ImageView oneImage1;

  /**
   * Bound to R.id.outer_rly, a RelativeLayout; outerLayout1 is bound to R.id.outer_rly1.
   */
  @NonNull
  public final RelativeLayout outerLayout;

  @NonNull
  public final RelativeLayout outerLayout1;

  /**
   * Every parameter after root comes in same-typed pairs, so swapping the arguments within a pair
   * would compile but attach each field to the other view; bind passes them in declaration order.
   */
  public ResultPageRateCardLayoutBinding(@NonNull LinearLayout root,
      @NonNull ImageView finalImage, @NonNull ImageView finalImage1, @NonNull ImageView fourImage,
      @NonNull ImageView fourImage1, @NonNull ImageView handleImage,
      @NonNull ImageView handleImage1, @NonNull ImageView oneImage, @NonNull ImageView oneImage1,
      @NonNull RelativeLayout outerLayout, @NonNull RelativeLayout outerLayout1) {
    this.root = root;
    this.finalImage = finalImage;
    this.finalImage1 = finalImage1;
    this.fourImage = fourImage;
    this.fourImage1 = fourImage1;
    this.handleImage = handleImage;
    this.handleImage1 = handleImage1;
    this.oneImage = oneImage;
    this.oneImage1 = oneImage1;
    this.outerLayout = outerLayout;
    this.outerLayout1 = outerLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResultPageRateCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultPageRateCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout itself is returned for bind to cast.
    View root = inflater.inflate(R.layout.result_page_rate_card_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultPageRateCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id, and the
    // later lookups are skipped.
    missingId: {
      id = R.id.final_img;
      // A view with this id but another type throws ClassCastException at this assignment, since
      // findChildViewById is generic.
      ImageView finalImage = ViewBindings.findChildViewById(rootView, id);
      if (finalImage == null) {
        break missingId;
      }

      id = R.id.final_img1;
      ImageView finalImage1 = ViewBindings.findChildViewById(rootView, id);
      if (finalImage1 == null) {
        break missingId;
      }

      id = R.id.four_img;
      ImageView fourImage = ViewBindings.findChildViewById(rootView, id);
      if (fourImage == null) {
        break missingId;
      }

      id = R.id.four_img1;
      ImageView fourImage1 = ViewBindings.findChildViewById(rootView, id);
      if (fourImage1 == null) {
        break missingId;
      }

      id = R.id.handle_img;
      ImageView handleImage = ViewBindings.findChildViewById(rootView, id);
      if (handleImage == null) {
        break missingId;
      }

      id = R.id.handle_img1;
      ImageView handleImage1 = ViewBindings.findChildViewById(rootView, id);
      if (handleImage1 == null) {
        break missingId;
      }

      id = R.id.one_img;
      ImageView oneImage = ViewBindings.findChildViewById(rootView, id);
      if (oneImage == null) {
        break missingId;
      }

      id = R.id.one_img1;
      ImageView oneImage1 = ViewBindings.findChildViewById(rootView, id);
      if (oneImage1 == null) {
        break missingId;
      }

      id = R.id.outer_rly;
      RelativeLayout outerLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerLayout == null) {
        break missingId;
      }

      id = R.id.outer_rly1;
      RelativeLayout outerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (outerLayout1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even after all ten
      // lookups succeed.
      return new ResultPageRateCardLayoutBinding((LinearLayout) rootView, finalImage, finalImage1,
          fourImage, fourImage1, handleImage, handleImage1, oneImage, oneImage1, outerLayout,
          outerLayout1);
    }
    // For example, if final_img is present but final_img1 is absent, id is R.id.final_img1 and the
    // message ends with package:id/final_img1, even though the paired view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
