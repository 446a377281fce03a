/*
 * Binds one payment option item, resolving its icon, ratio image and type label in bind after
 * either inflate overload has built the view. The constructor only stores what bind found, and
 * getRoot hands back the LinearLayout root for the caller to attach or reuse.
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

public final class LayoutPayItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final ImageView ratioIcon;

  @NonNull
  public final TextView payType;

  public LayoutPayItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView payIcon,
      @NonNull ImageView ratioIcon, @NonNull TextView payType) {
    this.rootView = rootView;
    this.payIcon = payIcon;
    this.ratioIcon = ratioIcon;
    this.payType = payType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root suitable layout params without
    // adding it; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.layout_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The three lookups stop at the first missing view in order, img_pay_icon, img_ratio,
    // tv_pay_type, and that id alone goes into the exception.
    missingId: {
      id = R.id.img_pay_icon;
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.img_ratio;
      ImageView ratioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratioIcon == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutPayItemBinding((LinearLayout) rootView, payIcon, ratioIcon, payType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
