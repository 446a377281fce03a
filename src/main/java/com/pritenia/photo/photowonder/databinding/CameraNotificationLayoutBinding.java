/*
 * Binds the views of camera_notification_layout: two text views and an image view under a
 * LinearLayout root. inflate builds the layout and hands its root to bind. bind requires all three
 * children and throws an error naming the first one that is missing.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class CameraNotificationLayoutBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so a different root type in the resource
   * makes binding fail.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView notificationButton;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final ImageView notificationIcon;

  public CameraNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationButton, @NonNull TextView notificationContent,
      @NonNull ImageView notificationIcon) {
    this.rootView = rootView;
    this.notificationButton = notificationButton;
    this.notificationContent = notificationContent;
    this.notificationIcon = notificationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree, leaving the caller to place getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes are resolved against it. It may be
    // null, in which case those attributes are dropped.
    View root = inflater.inflate(R.layout.camera_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both notification_button and notification_icon were absent, the
      // message would name notification_button.
      id = R.id.notification_button;
      TextView notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.notification_content;
      TextView notificationContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      // Arguments are matched by position, not by name, so their order must follow the
      // constructor's parameter list.
      return new CameraNotificationLayoutBinding((LinearLayout) rootView, notificationButton,
          notificationContent, notificationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
