/*
 * Binds the buy_permanent layout, which has two PayItem views and two text views under a
 * LinearLayout root. Callers obtain it from inflate or bind. bind checks pay_ali, pay_wechat,
 * permanent_buy and permanent_buy_tips in that order, and if one is absent it throws a
 * NullPointerException naming that id. A binding returned by bind therefore has every field set.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.PayItem;

public final class BuyPermanentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The lookup's generic return type lets a PayItem be assigned without an explicit cast.
   */
  @NonNull
  public final PayItem payAli;

  @NonNull
  public final PayItem payWechat;

  @NonNull
  public final TextView permanentBuy;

  @NonNull
  public final TextView permanentBuyTips;

  public BuyPermanentBinding(@NonNull LinearLayout rootView, @NonNull PayItem payAli,
      @NonNull PayItem payWechat, @NonNull TextView permanentBuy,
      @NonNull TextView permanentBuyTips) {
    this.rootView = rootView;
    this.payAli = payAli;
    this.payWechat = payWechat;
    this.permanentBuy = permanentBuy;
    this.permanentBuyTips = permanentBuyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyPermanentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPermanentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind always receives the layout's root view whether or not it is later
    // added to parent.
    View root = inflater.inflate(R.layout.buy_permanent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPermanentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pay_ali;
      // If a view with this id exists but is not a PayItem, the implicit cast fails with
      // ClassCastException instead of the missing-view error.
      PayItem payAli = ViewBindings.findChildViewById(rootView, id);
      if (payAli == null) {
        break missingId;
      }

      id = R.id.pay_wechat;
      PayItem payWechat = ViewBindings.findChildViewById(rootView, id);
      if (payWechat == null) {
        break missingId;
      }

      id = R.id.permanent_buy;
      TextView permanentBuy = ViewBindings.findChildViewById(rootView, id);
      if (permanentBuy == null) {
        break missingId;
      }

      id = R.id.permanent_buy_tips;
      TextView permanentBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (permanentBuyTips == null) {
        break missingId;
      }

      return new BuyPermanentBinding((LinearLayout) rootView, payAli, payWechat, permanentBuy,
          permanentBuyTips);
    }
    // Reached only through a break, with id holding the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
