/*
 * Binds the retouch agreement dialog: a ConstraintLayout root with five TextViews held as
 * container, linkText, noButton, titleText and yesButton. inflate builds the view from the app's
 * layout and passes it to bind, which checks each id in order and throws a NullPointerException
 * naming the first one missing.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;

public final class RetouchAgreementDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView container;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView yesButton;

  public RetouchAgreementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView container, @NonNull TextView linkText, @NonNull TextView noButton,
      @NonNull TextView titleText, @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.container = container;
    this.linkText = linkText;
    this.noButton = noButton;
    this.titleText = titleText;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetouchAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetouchAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The imported R is the material library's, so the layout is named through the app's fully
    // qualified R. Passing parent with false keeps the inflated root as the return value.
    View root = inflater.inflate(com.pritenia.erase.photo.clonestamp.R.layout.retouch_agreement_dialog,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetouchAgreementDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // This id comes from the material library's R, while link, no and yes come from the app's R
      // and title comes from the androidx.loader R. Each lookup matches whatever id value that
      // class holds.
      id = R.id.container;
      TextView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.pritenia.erase.photo.clonestamp.R.id.link;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = com.pritenia.erase.photo.clonestamp.R.id.no;
      TextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = androidx.loader.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.pritenia.erase.photo.clonestamp.R.id.yes;
      TextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new RetouchAgreementDialogBinding((ConstraintLayout) rootView, container, linkText,
          noButton, titleText, yesButton);
    }
    // id names the first failed lookup in the order container, link, no, title, yes; once one is
    // missing, the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
