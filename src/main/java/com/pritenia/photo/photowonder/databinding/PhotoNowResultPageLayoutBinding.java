/*
 * Binds the result page layout, a RelativeLayout root with a ListView and a TopBarLayout found by
 * id. The inflate overloads inflate the layout detached, optionally add it to the parent, then
 * call bind. bind also accepts a view inflated elsewhere, and it throws a NullPointerException
 * naming the first required child it cannot find.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.TopBarLayout;

/**
 * 结果页面
 */
public final class PhotoNowResultPageLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ListView cartItemList;

  @NonNull
  public final TopBarLayout topMenu;

  public PhotoNowResultPageLayoutBinding(@NonNull RelativeLayout root,
      @NonNull ListView cartItemList, @NonNull TopBarLayout topMenu) {
    this.root = root;
    this.cartItemList = cartItemList;
    this.topMenu = topMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoNowResultPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoNowResultPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, comes back for bind to cast; a
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.photo_now_result_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoNowResultPageLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the absent view, and the
    // second lookup runs only if the first succeeded.
    missingId: {
      id = R.id.cart_item_list_view;
      ListView cartItemList = ViewBindings.findChildViewById(rootView, id);
      if (cartItemList == null) {
        break missingId;
      }

      id = R.id.topMenu;
      TopBarLayout topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      return new PhotoNowResultPageLayoutBinding((RelativeLayout) rootView, cartItemList, topMenu);
    }
    // For example, with the list present but topMenu absent, id is R.id.topMenu and the message
    // ends with its full resource name, package:id/topMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
