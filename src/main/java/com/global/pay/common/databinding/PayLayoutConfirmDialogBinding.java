/*
 * Wraps the inflated confirm-dialog layout, whose root is a LinearLayout, and holds its three
 * TextViews found by id. Callers either inflate a fresh view with inflate() or attach to an
 * existing one with bind(). Both end in bind(), which returns a complete binding or throws, so the
 * public fields are never null.
 */
package com.global.pay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lc.R;

/**
 * Holds the views of pay_layout_confirm_dialog: firstText and thirdText are the buttons,
 * secondText the message.
 */
public final class PayLayoutConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private PayLayoutConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayLayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and attachToRoot false. The root's layout_ attributes
    // are therefore not resolved against a parent, and the caller must add getRoot() to its
    // container itself.
    return bind(inflater.inflate(R.layout.pay_layout_confirm_dialog, null, false));
  }

  @NonNull
  public static PayLayoutConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was absent;
    // with second_text missing, the exception names second_text.
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      return new PayLayoutConfirmDialogBinding((LinearLayout) rootView, firstText, secondText,
          thirdText);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
