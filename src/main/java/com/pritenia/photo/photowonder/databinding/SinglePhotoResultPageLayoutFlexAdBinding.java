/*
 * Binds the single-photo result page: a ConstraintLayout root with two guidelines, a rect image,
 * share and home text buttons, a CoordinatorLayout named snackbar and a FrameLayout topMenu. Both
 * inflate overloads end in bind, which looks up seven ids in a fixed order and passes the views to
 * the constructor in that order. The first id not found stops binding with a NullPointerException
 * naming it.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class SinglePhotoResultPageLayoutFlexAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * guideline and secondGuideline map to the ids guideline and guideline2; they are bound like any
   * other view and must exist.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final ImageView rectImage;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final CoordinatorLayout snackbar;

  @NonNull
  public final TextView homeButton;

  @NonNull
  public final FrameLayout topMenu;

  public SinglePhotoResultPageLayoutFlexAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline secondGuideline,
      @NonNull ImageView rectImage, @NonNull TextView shareButton,
      @NonNull CoordinatorLayout snackbar, @NonNull TextView homeButton,
      @NonNull FrameLayout topMenu) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.secondGuideline = secondGuideline;
    this.rectImage = rectImage;
    this.shareButton = shareButton;
    this.snackbar = snackbar;
    this.homeButton = homeButton;
    this.topMenu = topMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePhotoResultPageLayoutFlexAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePhotoResultPageLayoutFlexAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the inflated ConstraintLayout rather than parent, which
    // bind then casts. Attaching only when asked needs a non-null parent.
    View root = inflater.inflate(R.layout.single_photo_result_page_layout_flex_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePhotoResultPageLayoutFlexAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // guideline2 is stored as secondGuideline, so a layout missing it fails here even when
      // guideline was found.
      id = R.id.guideline2;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.rect_img;
      ImageView rectImage = ViewBindings.findChildViewById(rootView, id);
      if (rectImage == null) {
        break missingId;
      }

      id = R.id.share;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.snackbar;
      CoordinatorLayout snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      // findChildViewById returns its result through an unchecked cast, so a view of another type
      // under top_btn_home throws ClassCastException here, not the missing-id error.
      id = R.id.top_btn_home;
      TextView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.topMenu;
      FrameLayout topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      return new SinglePhotoResultPageLayoutFlexAdBinding((ConstraintLayout) rootView, guideline,
          secondGuideline, rectImage, shareButton, snackbar, homeButton, topMenu);
    }
    // For example, if every view but topMenu is present, id still holds R.id.topMenu and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
