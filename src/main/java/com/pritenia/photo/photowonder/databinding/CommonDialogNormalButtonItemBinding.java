/*
 * Wraps a layout whose top element is itself a RadioButton, so bind does no child lookups: it only
 * checks for null and casts the root. inflate creates the view from the layout resource, adds it
 * to a parent if asked, and passes it to bind.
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

public final class CommonDialogNormalButtonItemBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public CommonDialogNormalButtonItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogNormalButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogNormalButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the RadioButton itself rather than parent.
    View root = inflater.inflate(R.layout.common_dialog_normal_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogNormalButtonItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Needs the layout root to be a RadioButton, or the cast throws ClassCastException.
    return new CommonDialogNormalButtonItemBinding((RadioButton) rootView);
  }
}
