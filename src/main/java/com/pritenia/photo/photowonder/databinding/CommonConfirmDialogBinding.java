/*
 * Gives typed access to the common confirm dialog layout. inflate builds the view tree from the
 * layout resource and hands its ConstraintLayout root to bind. bind finds the btn_left, btn_right,
 * dialog_info and dialog_title TextViews by id. It constructs the binding only when all four
 * exist, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class CommonConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView dialogInfo;

  @NonNull
  public final TextView dialogTitle;

  public CommonConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull TextView dialogInfo,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.dialogInfo = dialogInfo;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the inflater return the layout's own root for bind; the manual
    // addView below covers the attach case.
    View root = inflater.inflate(R.layout.common_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonConfirmDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is left, right, info, title, so a layout missing both dialog_info and
      // dialog_title reports dialog_info.
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.dialog_info;
      TextView dialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfo == null) {
        break missingId;
      }

      // The lookup's generic cast means a dialog_title view that is not a TextView throws
      // ClassCastException rather than being reported as missing.
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout.
      return new CommonConfirmDialogBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          dialogInfo, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
