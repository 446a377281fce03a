/*
 * Holds typed references to the views of the dialog_pay_select layout: two LinearLayouts and two
 * TextViews under a ConstraintLayout root. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind looks up each child by id and returns a binding only
 * when all four are present. Callers read the public final fields instead of searching the tree
 * themselves.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class DialogPaySelectBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind fills it by casting the view it was given, so the layout's
   * top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPayAlipay;

  @NonNull
  public final LinearLayout llPayWechat;

  @NonNull
  public final TextView tvPaySubTitle;

  @NonNull
  public final TextView tvPayTitle;

  public DialogPaySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPayAlipay, @NonNull LinearLayout llPayWechat,
      @NonNull TextView tvPaySubTitle, @NonNull TextView tvPayTitle) {
    this.rootView = rootView;
    this.llPayAlipay = llPayAlipay;
    this.llPayWechat = llPayWechat;
    this.tvPaySubTitle = tvPaySubTitle;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached here, so the inflater can build the root's layout
    // params for that parent; the addView below does the attaching and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySelectBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id names it.
    int id;
    missingId: {
      // Ids are checked in field order and only the first missing one is reported: if
      // ll_pay_alipay is found but ll_pay_wechat is not, id holds ll_pay_wechat at the break and
      // the two TextViews are never searched.
      id = R.id.ll_pay_alipay;
      LinearLayout llPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llPayAlipay == null) {
        break missingId;
      }

      id = R.id.ll_pay_wechat;
      LinearLayout llPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (llPayWechat == null) {
        break missingId;
      }

      id = R.id.tv_pay_sub_title;
      TextView tvPaySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySubTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      return new DialogPaySelectBinding((ConstraintLayout) rootView, llPayAlipay, llPayWechat,
          tvPaySubTitle, tvPayTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
