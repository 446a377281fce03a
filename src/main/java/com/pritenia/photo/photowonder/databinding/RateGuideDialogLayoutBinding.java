/*
 * Binds the rating guide dialog layout, a RelativeLayout root with a nested RelativeLayout, an
 * ImageView and a TextView, each found by id. inflate produces the view detached and optionally
 * adds it to a parent before calling bind. bind builds the binding only if all three children
 * exist; otherwise it throws a NullPointerException naming the first one missing.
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

/**
 * 评分引导弹框
 */
public final class RateGuideDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final ImageView guideIcon;

  @NonNull
  public final TextView guideTitle;

  public RateGuideDialogLayoutBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout cardContainer, @NonNull ImageView guideIcon,
      @NonNull TextView guideTitle) {
    this.root = root;
    this.cardContainer = cardContainer;
    this.guideIcon = guideIcon;
    this.guideTitle = guideTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RateGuideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateGuideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root that bind casts; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.rate_guide_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateGuideDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order rate_card_container, rate_guide_icon, rate_guide_title, and a break
    // after one of them skips the rest.
    missingId: {
      id = R.id.rate_card_container;
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.rate_guide_icon;
      ImageView guideIcon = ViewBindings.findChildViewById(rootView, id);
      if (guideIcon == null) {
        break missingId;
      }

      id = R.id.rate_guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      return new RateGuideDialogLayoutBinding((RelativeLayout) rootView, cardContainer, guideIcon,
          guideTitle);
    }
    // For example, with the container and icon present but rate_guide_title absent, id is
    // R.id.rate_guide_title and the message names package:id/rate_guide_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
