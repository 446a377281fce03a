/*
 * Binds the retouch main menu: a LinearLayout root with two TextViews, aboutSetting and feedback.
 * inflate creates the view and passes it to bind, which checks both ids in order and throws a
 * NullPointerException naming the first missing one, so a built binding always has both.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class RetouchMainMenuViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView aboutSetting;

  @NonNull
  public final TextView feedback;

  public RetouchMainMenuViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutSetting, @NonNull TextView feedback) {
    this.rootView = rootView;
    this.aboutSetting = aboutSetting;
    this.feedback = feedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetouchMainMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetouchMainMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the return value while parent supplies layout params.
    // Attaching happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.retouch_main_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetouchMainMenuViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.about_setting;
      TextView aboutSetting = ViewBindings.findChildViewById(rootView, id);
      if (aboutSetting == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new RetouchMainMenuViewBinding((LinearLayout) rootView, aboutSetting, feedback);
    }
    // If about_setting is missing, feedback is never looked up and the message names
    // about_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
