/*
 * Inflates activity_sub_manager detached and binds eight required views in a fixed order, from the
 * tool bar to the view stub. bind sets id before each lookup, so the first null breaks out of the
 * labelled block and the exception names exactly that view; only when all are found does it build
 * the binding around the root.
 */
package com.global.pay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.pay.ui.view.PayToolBar;

import lc.R;

/**
 * Holds the views of activity_sub_manager that SubManagerActivity uses.
 */
public final class ActivitySubManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PayToolBar toolBar;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView vipStatusText;

  @NonNull
  public final TextView nextTimeText;

  @NonNull
  public final TextView singleAmountText;

  @NonNull
  public final View cycleRenewRow;

  @NonNull
  public final TextView unsignButton;

  @NonNull
  public final ViewStub viewStub;

  /**
   * Every argument is stored as given; bind passes only views it found.
   */
  private ActivitySubManagerBinding(@NonNull LinearLayout rootView, @NonNull PayToolBar toolBar,
      @NonNull TextView userNameText, @NonNull TextView vipStatusText,
      @NonNull TextView nextTimeText, @NonNull TextView singleAmountText,
      @NonNull View cycleRenewRow, @NonNull TextView unsignButton, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.userNameText = userNameText;
    this.vipStatusText = vipStatusText;
    this.nextTimeText = nextTimeText;
    this.singleAmountText = singleAmountText;
    this.cycleRenewRow = cycleRenewRow;
    this.unsignButton = unsignButton;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is attached nowhere and its layout_ attributes get no parent
    // LayoutParams.
    return bind(inflater.inflate(R.layout.activity_sub_manager, null, false));
  }

  @NonNull
  public static ActivitySubManagerBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so at the throw it always holds the id that failed.
    int id;
    missingId: {
      id = R.id.tool_bar;
      PayToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }
      id = R.id.vip_status_text;
      TextView vipStatusText = ViewBindings.findChildViewById(rootView, id);
      if (vipStatusText == null) {
        break missingId;
      }
      id = R.id.next_time_text;
      TextView nextTimeText = ViewBindings.findChildViewById(rootView, id);
      if (nextTimeText == null) {
        break missingId;
      }
      id = R.id.single_amount_text;
      TextView singleAmountText = ViewBindings.findChildViewById(rootView, id);
      if (singleAmountText == null) {
        break missingId;
      }
      id = R.id.cycle_renew_row;
      // Typed as plain View, so any view class with this id satisfies it.
      View cycleRenewRow = ViewBindings.findChildViewById(rootView, id);
      if (cycleRenewRow == null) {
        break missingId;
      }
      id = R.id.unsign_button;
      TextView unsignButton = ViewBindings.findChildViewById(rootView, id);
      if (unsignButton == null) {
        break missingId;
      }
      id = R.id.view_stub;
      // Found while still a stub; the field keeps this ViewStub, which leaves the hierarchy once
      // it inflates.
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySubManagerBinding((LinearLayout) rootView, toolBar, userNameText,
          vipStatusText, nextTimeText, singleAmountText, cycleRenewRow, unsignButton, viewStub);
    }
    // e.g. a layout without unsign_button fails here with that id's full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
