/*
 * Wraps the alarm_notification layout, whose LinearLayout root holds a button text, a content text
 * and an icon. Inflating builds the tree and hands it to bind. bind looks for the button, then the
 * content, then the icon, and stops at the first absent one. That id's resource name goes into a
 * NullPointerException, and views after it are never searched.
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

public final class AlarmNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView notificationButton;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final ImageView notificationIcon;

  public AlarmNotificationBinding(@NonNull LinearLayout rootView,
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
  public static AlarmNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: without a parent there are no container-derived layout params and
    // nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the actual attach is the addView below, so
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.alarm_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alarm_notification_button;
      // ViewBindings.findChildViewById returns null when no view under the root carries the id,
      // which is what each null check relies on.
      TextView notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.alarm_notification_content;
      TextView notificationContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.alarm_notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException; the three
      // lookups never check the root's own type.
      return new AlarmNotificationBinding((LinearLayout) rootView, notificationButton,
          notificationContent, notificationIcon);
    }
    // For example, if only the icon is absent, id still holds R.id.alarm_notification_icon here,
    // and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
