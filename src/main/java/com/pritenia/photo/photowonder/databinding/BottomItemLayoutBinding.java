/*
 * Gives typed access to the two image views and the text view of bottom_item_layout. Unlike a
 * binding that owns its own root, inflate puts the layout's content straight into a required
 * parent and binds against that parent. As a result, the binding's root is the caller's ViewGroup
 * rather than a view from the layout.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class BottomItemLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate, this is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bottomItemImg;

  @NonNull
  public final ImageView bottomItemRed;

  @NonNull
  public final TextView bottomItemTxt;

  public BottomItemLayoutBinding(@NonNull View rootView, @NonNull ImageView bottomItemImg,
      @NonNull ImageView bottomItemRed, @NonNull TextView bottomItemTxt) {
    this.rootView = rootView;
    this.bottomItemImg = bottomItemImg;
    this.bottomItemRed = bottomItemRed;
    this.bottomItemTxt = bottomItemTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into a NullPointerException named "parent" before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the new views to parent
    // immediately.
    inflater.inflate(R.layout.bottom_item_layout, parent);
    // bind runs on parent, so the three lookups search everything inside parent, not only the
    // views just added.
    return bind(parent);
  }

  @NonNull
  public static BottomItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_item_img;
      ImageView bottomItemImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemImg == null) {
        break missingId;
      }

      id = R.id.bottom_item_red;
      ImageView bottomItemRed = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemRed == null) {
        break missingId;
      }

      id = R.id.bottom_item_txt;
      TextView bottomItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemTxt == null) {
        break missingId;
      }

      // No cast is needed here, because the root field is typed as a plain View.
      return new BottomItemLayoutBinding(rootView, bottomItemImg, bottomItemRed, bottomItemTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
