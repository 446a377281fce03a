/*
 * Binds the collage_about_activity layout, whose RelativeLayout root holds two image views, five
 * text views and a FrameLayout. bind finds each of the eight children by id in a fixed order and
 * stops at the first absent one, throwing an error with its resource name. Otherwise it passes all
 * eight to the constructor in one call. The fields are final, so a binding always refers to the
 * one tree it was made from, and inflating again yields a new, separate binding.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class CollageAboutActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutBack;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final TextView aboutSubTitle;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TextView mainTitleText;

  @NonNull
  public final TextView privacySdk;

  @NonNull
  public final TextView privacyStatement;

  @NonNull
  public final FrameLayout titleContent;

  /**
   * Assigns without any checks, so building one directly skips bind's guarantee that no field is
   * null.
   */
  public CollageAboutActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutBack, @NonNull ImageView aboutIcon,
      @NonNull TextView aboutSubTitle, @NonNull TextView aboutVersion,
      @NonNull TextView mainTitleText, @NonNull TextView privacySdk,
      @NonNull TextView privacyStatement, @NonNull FrameLayout titleContent) {
    this.rootView = rootView;
    this.aboutBack = aboutBack;
    this.aboutIcon = aboutIcon;
    this.aboutSubTitle = aboutSubTitle;
    this.aboutVersion = aboutVersion;
    this.mainTitleText = mainTitleText;
    this.privacySdk = privacySdk;
    this.privacyStatement = privacyStatement;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout's root, which
    // bind needs.
    View root = inflater.inflate(R.layout.collage_about_activity, parent, false);
    if (attachToParent) {
      // Only this branch touches parent, so parent may be null when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageAboutActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so when a view is missing, leaving the block carries that
    // view's id to the error. With all eight views present, the return inside the block is taken
    // and the throw is never reached.
    missingId: {
      id = R.id.about_back;
      ImageView aboutBack = ViewBindings.findChildViewById(rootView, id);
      if (aboutBack == null) {
        break missingId;
      }

      id = R.id.about_icon;
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.about_sub_title;
      TextView aboutSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutSubTitle == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      // Like every lookup here, this searches the subtrees under the root, so the view may sit at
      // any depth below it.
      id = R.id.main_title_text;
      TextView mainTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleText == null) {
        break missingId;
      }

      id = R.id.privacy_sdk;
      TextView privacySdk = ViewBindings.findChildViewById(rootView, id);
      if (privacySdk == null) {
        break missingId;
      }

      id = R.id.privacy_statement;
      TextView privacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (privacyStatement == null) {
        break missingId;
      }

      id = R.id.title_content;
      FrameLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // The cast to RelativeLayout must match the type of the layout's top view.
      return new CollageAboutActivityBinding((RelativeLayout) rootView, aboutBack, aboutIcon,
          aboutSubTitle, aboutVersion, mainTitleText, privacySdk, privacyStatement, titleContent);
    }
    // Runs only after a break, so id is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
