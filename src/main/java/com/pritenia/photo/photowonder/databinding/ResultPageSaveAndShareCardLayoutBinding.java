/*
 * Binds the result page's save-and-share card: a LinearLayout root holding a save image, a save
 * container and three share items, each share item wrapped in its own
 * ResultPageShareItemLayoutBinding. Both inflate overloads end in bind, which looks up every
 * required child by id and only then calls the constructor, so a returned binding always has all
 * its views. The nested share-item bindings are built during the same bind call, so a fault inside
 * any share item also stops this card from binding.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class ResultPageSaveAndShareCardLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView saveImg;

  @NonNull
  public final LinearLayout saveItemContainer;

  /**
   * This is a nested binding, not a raw view, so its icon is reached as shareItem1.tableIcon.
   */
  @NonNull
  public final ResultPageShareItemLayoutBinding shareItem1;

  @NonNull
  public final ResultPageShareItemLayoutBinding shareItem2;

  @NonNull
  public final ResultPageShareItemLayoutBinding shareItem3;

  public ResultPageSaveAndShareCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView saveImg, @NonNull LinearLayout saveItemContainer,
      @NonNull ResultPageShareItemLayoutBinding shareItem1,
      @NonNull ResultPageShareItemLayoutBinding shareItem2,
      @NonNull ResultPageShareItemLayoutBinding shareItem3) {
    this.rootView = rootView;
    this.saveImg = saveImg;
    this.saveItemContainer = saveItemContainer;
    this.shareItem1 = shareItem1;
    this.shareItem2 = shareItem2;
    this.shareItem3 = shareItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultPageSaveAndShareCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultPageSaveAndShareCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while the call still returns the
    // layout's own root, not parent, which bind needs. Attaching is done separately below, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.result_page_save_and_share_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultPageSaveAndShareCardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.save_img;
      ImageView saveImg = ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      id = R.id.save_item_container;
      LinearLayout saveItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveItemContainer == null) {
        break missingId;
      }

      id = R.id.share_item_1;
      // The view is found as a plain View and then wrapped. If share_table_icon is absent, the
      // nested bind throws its own missing-id error before share_item_2 is ever checked.
      View shareItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shareItem1 == null) {
        break missingId;
      }
      ResultPageShareItemLayoutBinding binding_shareItem1 = ResultPageShareItemLayoutBinding.bind(shareItem1);

      id = R.id.share_item_2;
      View shareItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shareItem2 == null) {
        break missingId;
      }
      ResultPageShareItemLayoutBinding binding_shareItem2 = ResultPageShareItemLayoutBinding.bind(shareItem2);

      id = R.id.share_item_3;
      View shareItem3 = ViewBindings.findChildViewById(rootView, id);
      if (shareItem3 == null) {
        break missingId;
      }
      ResultPageShareItemLayoutBinding binding_shareItem3 = ResultPageShareItemLayoutBinding.bind(shareItem3);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ResultPageSaveAndShareCardLayoutBinding((LinearLayout) rootView, saveImg,
          saveItemContainer, binding_shareItem1, binding_shareItem2, binding_shareItem3);
    }
    // id still holds the first lookup that failed. For example, if save_img was found but
    // save_item_container was not, id is R.id.save_item_container, and getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
