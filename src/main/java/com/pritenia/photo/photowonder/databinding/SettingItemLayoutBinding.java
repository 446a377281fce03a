/*
 * Binds one settings row: a RelativeLayout root holding a rightIndicator image and a title text.
 * inflate creates the row and passes it to bind, which looks up iv_right_indicate and then
 * txt_title, and throws a NullPointerException naming the first missing id.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class SettingItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView rightIndicator;

  @NonNull
  public final TextView titleText;

  public SettingItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rightIndicator, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rightIndicator = rightIndicator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout_ attributes are not turned into layout params, and the
    // row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row root as the return value for bind. When given, parent only supplies
    // layout params unless attachToParent adds the row, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_right_indicate;
      ImageView rightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightIndicator == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The field names differ from the ids (iv_right_indicate, txt_title). The root must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new SettingItemLayoutBinding((RelativeLayout) rootView, rightIndicator, titleText);
    }
    // If iv_right_indicate is absent, txt_title is never checked and the message names
    // iv_right_indicate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
