/*
 * Binds the permission_setting_dialog layout, a LinearLayout root holding a content TextView and a
 * save TextView, to typed final fields. The inflate overloads inflate the layout and then call
 * bind, which also accepts a root inflated elsewhere. bind looks up the content view first and the
 * save view second. It builds the binding only if both exist, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class PermissionSettingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView saveButton;

  public PermissionSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.content = content;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params without attaching it; the check below attaches, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.permission_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content view is looked up first, so a layout missing both ids reports only the content
      // id.
      id = R.id.permission_dialog_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.permission_dialog_save;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new PermissionSettingDialogBinding((LinearLayout) rootView, content, saveButton);
    }
    // getResourceName gives the id's package:type/entry name, so the message names which of the
    // two views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
