/*
 * Gives typed access to the twelve views of the collage setting screen layout, plus its
 * ConstraintLayout root. inflate creates the tree from the layout resource and hands its root to
 * bind. bind searches for each view by id in a fixed order and builds the binding only if all
 * twelve are present; callers then read its final fields directly. A missing id stops the search
 * at that point and becomes a NullPointerException naming the resource, so a binding made by bind
 * never holds a null field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class CollageSettingActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAbout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatTextView btnFeedback;

  @NonNull
  public final ImageView btnPurchaseVip;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final ConstraintLayout titlebar;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View viewFeedback;

  @NonNull
  public final ImageView viewHeaderBg;

  @NonNull
  public final TextView vipInfo;

  /**
   * The constructor stores the references as given and checks nothing; bind is the path that makes
   * sure each one was found.
   */
  public CollageSettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAbout, @NonNull ImageView btnBack,
      @NonNull AppCompatTextView btnFeedback, @NonNull ImageView btnPurchaseVip,
      @NonNull ConstraintLayout clLogin, @NonNull LinearLayout llVip,
      @NonNull ConstraintLayout titlebar, @NonNull ImageView userAvatar,
      @NonNull TextView userName, @NonNull View viewFeedback, @NonNull ImageView viewHeaderBg,
      @NonNull TextView vipInfo) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnBack = btnBack;
    this.btnFeedback = btnFeedback;
    this.btnPurchaseVip = btnPurchaseVip;
    this.clLogin = clLogin;
    this.llVip = llVip;
    this.titlebar = titlebar;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.viewFeedback = viewFeedback;
    this.viewHeaderBg = viewHeaderBg;
    this.vipInfo = vipInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than parent, and that root
    // is what bind must search. Attachment, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.collage_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageSettingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in constructor-argument order, so when several ids are missing only the
      // first in this sequence is reported. For example, a layout lacking both btn_back and
      // vip_info reports btn_back.
      id = R.id.btn_about;
      AppCompatTextView btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      AppCompatTextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_purchase_vip;
      ImageView btnPurchaseVip = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseVip == null) {
        break missingId;
      }

      // The generic lookup casts to the declared type on assignment. A view with this id that is
      // not a ConstraintLayout therefore throws ClassCastException instead of taking the
      // missing-id path.
      id = R.id.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ConstraintLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_feedback;
      // Typed as a plain View, so a view of any kind with this id satisfies the lookup.
      View viewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.view_header_bg;
      ImageView viewHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBg == null) {
        break missingId;
      }

      id = R.id.vip_info;
      TextView vipInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other top element gives a
      // ClassCastException.
      return new CollageSettingActivityBinding((ConstraintLayout) rootView, btnAbout, btnBack,
          btnFeedback, btnPurchaseVip, clLogin, llVip, titlebar, userAvatar, userName,
          viewFeedback, viewHeaderBg, vipInfo);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
