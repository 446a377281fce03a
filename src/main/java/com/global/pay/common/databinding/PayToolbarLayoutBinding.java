/*
 * Holds typed references to the views of the pay toolbar layout. inflate adds the layout's views
 * into the given parent and then hands the parent to bind, so the binding's root is that parent
 * rather than a newly inflated view. bind looks up six required children by ID in a fixed order.
 * The first one that is missing stops the lookup and throws a NullPointerException that names that
 * view's resource.
 */
package com.global.pay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lc.R;

public final class PayToolbarLayoutBinding implements ViewBinding {
  /**
   * This is the view given to bind. When the binding comes from inflate, it is the parent group,
   * because the inflated views are attached to it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout actionContainer;

  public PayToolbarLayoutBinding(@NonNull View rootView, @NonNull View backgroundView,
      @NonNull FrameLayout titleContainer, @NonNull ImageView backButton,
      @NonNull ImageView menuButton, @NonNull TextView titleText,
      @NonNull FrameLayout actionContainer) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.titleContainer = titleContainer;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.actionContainer = actionContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and are then searched
    // for under it. A null parent fails here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate attaches the new views to parent. The view it returns is
    // ignored, and bind searches parent instead.
    inflater.inflate(R.layout.pay_toolbar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PayToolbarLayoutBinding bind(@NonNull View rootView) {
    // This records the ID of the lookup currently being tried, so after a break it identifies
    // exactly which view was missing.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return. Control then falls
    // through to the error below, with id still set to the failing view.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_container;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      return new PayToolbarLayoutBinding(rootView, backgroundView, titleContainer, backButton,
          menuButton, titleText, actionContainer);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
