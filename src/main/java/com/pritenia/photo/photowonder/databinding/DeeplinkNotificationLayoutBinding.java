/*
 * Binds the deeplink_notification_layout layout: two text views and an image view under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind finds the children
 * by id and wraps them in a binding. The Mz and Sticker bindings look up the same three ids, each
 * inflating its own layout.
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

public final class DeeplinkNotificationLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView notificationButton;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final ImageView notificationIcon;

  public DeeplinkNotificationLayoutBinding(@NonNull LinearLayout rootView,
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
  public static DeeplinkNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is left detached, without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeeplinkNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.deeplink_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeeplinkNotificationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go button, content, icon. id always holds the id being searched, so after a break it
    // names the first absent view; with content and icon both missing, the message names
    // notification_content.
    missingId: {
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

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new DeeplinkNotificationLayoutBinding((LinearLayout) rootView, notificationButton,
          notificationContent, notificationIcon);
    }
    // The resource name of the missing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
