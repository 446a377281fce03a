/*
 * Wraps the views of the blur_bar_layout resource in one object, so callers reach them as typed
 * fields instead of making repeated findViewById calls. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or pass an already inflated view
 * straight to bind. bind looks up all thirteen child views by id and stops at the first one that
 * is absent, throwing an error that names it. Otherwise it hands every view, plus the root, to the
 * constructor in one call, and the final fields never change after that.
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
import com.pritenia.photo.layout.DegreeBarLayout;

/**
 * Holds one reference per view. Each one is non-null when built through bind, because bind throws
 * rather than passing a null.
 */
public final class BlurBarLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blurByCircle;

  @NonNull
  public final ImageView blurByCircleImg;

  @NonNull
  public final TextView blurByCircleText;

  @NonNull
  public final LinearLayout blurByGlobal;

  @NonNull
  public final ImageView blurByGlobalImg;

  @NonNull
  public final TextView blurByGlobalText;

  @NonNull
  public final LinearLayout blurByLine;

  @NonNull
  public final ImageView blurByLineImg;

  @NonNull
  public final TextView blurByLineText;

  @NonNull
  public final LinearLayout blurbarsSelectSelects;

  @NonNull
  public final TextView compareButton;

  @NonNull
  public final DegreeBarLayout seekbar1;

  @NonNull
  public final FrameLayout seekbar1Rl;

  /**
   * Stores the given views as they are, without checking them. Only bind guarantees that each view
   * exists.
   */
  public BlurBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout blurByCircle,
      @NonNull ImageView blurByCircleImg, @NonNull TextView blurByCircleText,
      @NonNull LinearLayout blurByGlobal, @NonNull ImageView blurByGlobalImg,
      @NonNull TextView blurByGlobalText, @NonNull LinearLayout blurByLine,
      @NonNull ImageView blurByLineImg, @NonNull TextView blurByLineText,
      @NonNull LinearLayout blurbarsSelectSelects, @NonNull TextView compareButton,
      @NonNull DegreeBarLayout seekbar1, @NonNull FrameLayout seekbar1Rl) {
    this.rootView = rootView;
    this.blurByCircle = blurByCircle;
    this.blurByCircleImg = blurByCircleImg;
    this.blurByCircleText = blurByCircleText;
    this.blurByGlobal = blurByGlobal;
    this.blurByGlobalImg = blurByGlobalImg;
    this.blurByGlobalText = blurByGlobalText;
    this.blurByLine = blurByLine;
    this.blurByLineImg = blurByLineImg;
    this.blurByLineText = blurByLineText;
    this.blurbarsSelectSelects = blurbarsSelectSelects;
    this.compareButton = compareButton;
    this.seekbar1 = seekbar1;
    this.seekbar1Rl = seekbar1Rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlurBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's parent-dependent layout
    // attributes are dropped and the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlurBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout
    // parameters from the parent's type. The tree stays detached, so bind receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.blur_bar_layout, parent, false);
    // Attaching is done here rather than by the inflater, because an inflater that attaches
    // returns parent instead of the root. attachToParent may only be true when parent is non-null,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlurBarLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up. When the labeled block is left early, the error can
    // then name exactly the view that was absent.
    int id;
    // Each lookup breaks out of this block on null, which skips the return and falls through to
    // the exception below. Lookups run in the order listed, so only the first missing id is
    // reported. For example, a layout lacking both blur_by_global and compare_button reports
    // blur_by_global.
    missingId: {
      id = R.id.blur_by_circle;
      LinearLayout blurByCircle = ViewBindings.findChildViewById(rootView, id);
      if (blurByCircle == null) {
        break missingId;
      }

      id = R.id.blur_by_circle_img;
      ImageView blurByCircleImg = ViewBindings.findChildViewById(rootView, id);
      if (blurByCircleImg == null) {
        break missingId;
      }

      id = R.id.blur_by_circle_text;
      TextView blurByCircleText = ViewBindings.findChildViewById(rootView, id);
      if (blurByCircleText == null) {
        break missingId;
      }

      id = R.id.blur_by_global;
      LinearLayout blurByGlobal = ViewBindings.findChildViewById(rootView, id);
      if (blurByGlobal == null) {
        break missingId;
      }

      id = R.id.blur_by_global_img;
      ImageView blurByGlobalImg = ViewBindings.findChildViewById(rootView, id);
      if (blurByGlobalImg == null) {
        break missingId;
      }

      id = R.id.blur_by_global_text;
      TextView blurByGlobalText = ViewBindings.findChildViewById(rootView, id);
      if (blurByGlobalText == null) {
        break missingId;
      }

      id = R.id.blur_by_line;
      LinearLayout blurByLine = ViewBindings.findChildViewById(rootView, id);
      if (blurByLine == null) {
        break missingId;
      }

      id = R.id.blur_by_line_img;
      ImageView blurByLineImg = ViewBindings.findChildViewById(rootView, id);
      if (blurByLineImg == null) {
        break missingId;
      }

      id = R.id.blur_by_line_text;
      TextView blurByLineText = ViewBindings.findChildViewById(rootView, id);
      if (blurByLineText == null) {
        break missingId;
      }

      id = R.id.blurbars_select_selects;
      LinearLayout blurbarsSelectSelects = ViewBindings.findChildViewById(rootView, id);
      if (blurbarsSelectSelects == null) {
        break missingId;
      }

      id = R.id.compare_button;
      TextView compareButton = ViewBindings.findChildViewById(rootView, id);
      if (compareButton == null) {
        break missingId;
      }

      id = R.id.seekbar_1;
      DegreeBarLayout seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar_1_rl;
      FrameLayout seekbar1Rl = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1Rl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout, even
      // when every child was found.
      return new BlurBarLayoutBinding((RelativeLayout) rootView, blurByCircle, blurByCircleImg,
          blurByCircleText, blurByGlobal, blurByGlobalImg, blurByGlobalText, blurByLine,
          blurByLineImg, blurByLineText, blurbarsSelectSelects, compareButton, seekbar1, seekbar1Rl
);
    }
    // getResourceName turns the numeric id back into its full resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, so no partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
