/*
 * Binds the rating dialog layout, whose ConstraintLayout root holds fifteen required children:
 * four ImageViews, five TextViews, two EditTexts, a Button, two nested ConstraintLayouts and a
 * Guideline. inflate inflates the layout detached, optionally adds it to a parent and calls bind,
 * and bind can also take a view inflated elsewhere. bind looks the children up by id in a fixed
 * order and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

/**
 * 打分弹框
 */
public final class RateDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound to R.id.guideline3, not to an id matching the field name.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView dislikeImage;

  @NonNull
  public final TextView dislikeText;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final ImageView feedbackCloseImage;

  @NonNull
  public final EditText feedbackContentEdit;

  @NonNull
  public final ConstraintLayout gradeLayout;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final EditText mailEdit;

  @NonNull
  public final TextView titleText;

  /**
   * Bound to R.id.textView2; the field name and the id differ, so search for this id when editing
   * the layout.
   */
  @NonNull
  public final TextView footerText;

  /**
   * Stores each view as given without checks; bind calls it only after all fifteen lookups
   * returned non-null, so any other caller must supply the same guarantee itself.
   */
  public RateDialogLayoutBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideline,
      @NonNull ImageView closeImage, @NonNull TextView contentText,
      @NonNull ImageView dislikeImage, @NonNull TextView dislikeText,
      @NonNull ConstraintLayout feedbackLayout, @NonNull Button feedbackButton,
      @NonNull ImageView feedbackCloseImage, @NonNull EditText feedbackContentEdit,
      @NonNull ConstraintLayout gradeLayout, @NonNull ImageView likeImage,
      @NonNull TextView likeText, @NonNull EditText mailEdit, @NonNull TextView titleText,
      @NonNull TextView footerText) {
    this.root = root;
    this.guideline = guideline;
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.dislikeImage = dislikeImage;
    this.dislikeText = dislikeText;
    this.feedbackLayout = feedbackLayout;
    this.feedbackButton = feedbackButton;
    this.feedbackCloseImage = feedbackCloseImage;
    this.feedbackContentEdit = feedbackContentEdit;
    this.gradeLayout = gradeLayout;
    this.likeImage = likeImage;
    this.likeText = likeText;
    this.mailEdit = mailEdit;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout itself is returned; with true the parent would
    // come back and the cast in bind would not see the layout root.
    View root = inflater.inflate(R.layout.rate_dialog_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Leaving this block by break means one lookup failed and id names it; the return inside is
    // the only way out when every view exists.
    missingId: {
      id = R.id.guideline3;
      // findChildViewById is generic, so a view with this id but another type throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rate_popup_close_img;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rate_popup_content_txt;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.rate_popup_dislike_img;
      ImageView dislikeImage = ViewBindings.findChildViewById(rootView, id);
      if (dislikeImage == null) {
        break missingId;
      }

      id = R.id.rate_popup_dislike_txt;
      TextView dislikeText = ViewBindings.findChildViewById(rootView, id);
      if (dislikeText == null) {
        break missingId;
      }

      id = R.id.rate_popup_feedback;
      ConstraintLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.rate_popup_feedback_btn;
      Button feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.rate_popup_feedback_close_img;
      ImageView feedbackCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCloseImage == null) {
        break missingId;
      }

      id = R.id.rate_popup_feedback_content_edt;
      EditText feedbackContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentEdit == null) {
        break missingId;
      }

      id = R.id.rate_popup_grade_cl;
      ConstraintLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.rate_popup_like_img;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.rate_popup_like_txt;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.rate_popup_mail_edt;
      EditText mailEdit = ViewBindings.findChildViewById(rootView, id);
      if (mailEdit == null) {
        break missingId;
      }

      id = R.id.rate_popup_title_txt;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when the fourteen earlier views were all
      // found.
      id = R.id.textView2;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose root is not a ConstraintLayout throws
      // ClassCastException here even though every child was found.
      return new RateDialogLayoutBinding((ConstraintLayout) rootView, guideline, closeImage,
          contentText, dislikeImage, dislikeText, feedbackLayout, feedbackButton, feedbackCloseImage,
          feedbackContentEdit, gradeLayout, likeImage, likeText, mailEdit, titleText, footerText);
    }
    // For example, if guideline3 exists but rate_popup_close_img does not, the second lookup
    // breaks with id set to R.id.rate_popup_close_img, and the message ends with
    // package:id/rate_popup_close_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
