/*
 * Wraps a layout whose only view is its RadioButton root. inflate builds it from the layout
 * resource, adds it to a parent if asked, and hands it to bind, which checks for null and casts
 * without searching for children.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritenia.erase.photo.clonestamp.R;

public final class CommonDialogRadioButtonItemBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public CommonDialogRadioButtonItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogRadioButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogRadioButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the RadioButton itself rather than parent.
    View root = inflater.inflate(R.layout.common_dialog_radio_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogRadioButtonItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave the field null, so null is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root element must be a RadioButton for this cast.
    return new CommonDialogRadioButtonItemBinding((RadioButton) rootView);
  }
}
