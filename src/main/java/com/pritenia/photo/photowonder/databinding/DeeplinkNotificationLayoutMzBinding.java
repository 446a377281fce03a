/*
 * Binds the deeplink_notification_layout_mz layout: two text views and an image view under a
 * LinearLayout root. It uses the same three ids as DeeplinkNotificationLayoutBinding. bind checks
 * only those ids and the root's type, not which layout the tree came from. So binding any tree
 * with a LinearLayout root and those three ids succeeds, whichever of these classes is used.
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

public final class DeeplinkNotificationLayoutMzBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView notificationButton;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final ImageView notificationIcon;

  public DeeplinkNotificationLayoutMzBinding(@NonNull LinearLayout rootView,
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
  public static DeeplinkNotificationLayoutMzBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached, and no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeeplinkNotificationLayoutMzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only place that ties the class to its own layout resource; bind below does not
    // depend on it.
    View root = inflater.inflate(R.layout.deeplink_notification_layout_mz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeeplinkNotificationLayoutMzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups share one recorded id. A break jumps past the return, and the code after
    // the block reports whichever id was last assigned, which is the first one missing.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DeeplinkNotificationLayoutMzBinding((LinearLayout) rootView, notificationButton,
          notificationContent, notificationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying the id's resource name rather
    // than as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
