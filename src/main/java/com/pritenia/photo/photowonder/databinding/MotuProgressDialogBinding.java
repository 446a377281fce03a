/*
 * Binds the motu_progress_dialog layout, a LinearLayout root, to typed final fields. The inflate
 * overloads inflate the layout and call bind. bind finds two dot images, a status image and an
 * animation RelativeLayout, reuses the root as dialogLayout, and then finds the text and title
 * views. It constructs the binding only when all six lookups succeed. Otherwise the first missing
 * id is thrown by its resource name in a NullPointerException.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class MotuProgressDialogBinding implements ViewBinding {
  /**
   * rootView and dialogLayout hold the same object, because bind passes the root for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dotOne;

  @NonNull
  public final ImageView dotTwo;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  public MotuProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView dotOne,
      @NonNull ImageView dotTwo, @NonNull ImageView statusImage,
      @NonNull RelativeLayout animLayout, @NonNull LinearLayout dialogLayout,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.dotOne = dotOne;
    this.dotTwo = dotTwo;
    this.statusImage = statusImage;
    this.animLayout = animLayout;
    this.dialogLayout = dialogLayout;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotuProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotuProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.motu_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotuProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the view that was not found; lookups after it are skipped.
    missingId: {
      id = R.id.imv_dot_one;
      ImageView dotOne = ViewBindings.findChildViewById(rootView, id);
      if (dotOne == null) {
        break missingId;
      }

      id = R.id.imv_dot_two;
      ImageView dotTwo = ViewBindings.findChildViewById(rootView, id);
      if (dotTwo == null) {
        break missingId;
      }

      id = R.id.imv_status;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.rlayout_anim;
      RelativeLayout animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      // The root cast just above throws ClassCastException if the root is not a LinearLayout,
      // before the text and title lookups run.
      id = androidx.loader.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = androidx.loader.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new MotuProgressDialogBinding((LinearLayout) rootView, dotOne, dotTwo, statusImage,
          animLayout, dialogLayout, text, title);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
