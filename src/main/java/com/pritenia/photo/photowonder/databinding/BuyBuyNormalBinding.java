/*
 * Binds the three text views of the buy_buy_normal layout, whose top view must be a LinearLayout.
 * Both inflate methods build the layout and defer to bind. bind finds btn_first_item,
 * btn_second_item and btn_thrid_item in that order and throws on the first one that is absent.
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

public final class BuyBuyNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnFirstItem;

  @NonNull
  public final TextView btnSecondItem;

  @NonNull
  public final TextView btnThridItem;

  public BuyBuyNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFirstItem,
      @NonNull TextView btnSecondItem, @NonNull TextView btnThridItem) {
    this.rootView = rootView;
    this.btnFirstItem = btnFirstItem;
    this.btnSecondItem = btnSecondItem;
    this.btnThridItem = btnThridItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyBuyNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyBuyNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_buy_normal, parent, false);
    // parent must be non-null whenever this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyBuyNormalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early on any null lookup. When it does, id still holds the missing
    // view's id for the message below.
    missingId: {
      id = R.id.btn_first_item;
      TextView btnFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstItem == null) {
        break missingId;
      }

      id = R.id.btn_second_item;
      TextView btnSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondItem == null) {
        break missingId;
      }

      id = R.id.btn_thrid_item;
      TextView btnThridItem = ViewBindings.findChildViewById(rootView, id);
      if (btnThridItem == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type fails here
      // with ClassCastException.
      return new BuyBuyNormalBinding((LinearLayout) rootView, btnFirstItem, btnSecondItem,
          btnThridItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
