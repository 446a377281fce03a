/*
 * Binds the albums_selected_list layout, whose RelativeLayout root holds a horizontal scroll view,
 * three text views and two linear layouts, to one final field each. Both inflate overloads end in
 * bind, which checks six child ids in a fixed order and stops at the first missing one; the
 * constructor itself does no checking, so callers building it directly must supply non-null views.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class AlbumsSelectedListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView jigsawSelectedText;

  @NonNull
  public final TextView jigsawSelectedTextTip;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final LinearLayout selectedLl;

  @NonNull
  public final TextView selectedLlButton;

  public AlbumsSelectedListBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull TextView jigsawSelectedText,
      @NonNull TextView jigsawSelectedTextTip, @NonNull LinearLayout selectedLayout,
      @NonNull LinearLayout selectedLl, @NonNull TextView selectedLlButton) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.jigsawSelectedText = jigsawSelectedText;
    this.jigsawSelectedTextTip = jigsawSelectedTextTip;
    this.selectedLayout = selectedLayout;
    this.selectedLl = selectedLl;
    this.selectedLlButton = selectedLlButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumsSelectedListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumsSelectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and honoured by the addView below, so the returned
    // root is the layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.albums_selected_list, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumsSelectedListBinding bind(@NonNull View rootView) {
    int id;
    // Example: if hsv and jigsaw_selected_text are found but jigsaw_selected_text_tip is not, id
    // holds R.id.jigsaw_selected_text_tip at the break, the remaining three lookups never run, and
    // the exception names that id.
    missingId: {
      id = R.id.hsv;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.jigsaw_selected_text;
      TextView jigsawSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (jigsawSelectedText == null) {
        break missingId;
      }

      id = R.id.jigsaw_selected_text_tip;
      TextView jigsawSelectedTextTip = ViewBindings.findChildViewById(rootView, id);
      if (jigsawSelectedTextTip == null) {
        break missingId;
      }

      id = R.id.selected_layout;
      LinearLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.selected_ll;
      LinearLayout selectedLl = ViewBindings.findChildViewById(rootView, id);
      if (selectedLl == null) {
        break missingId;
      }

      id = R.id.selected_ll_btn;
      TextView selectedLlButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedLlButton == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new AlbumsSelectedListBinding((RelativeLayout) rootView, horizontalScrollView,
          jigsawSelectedText, jigsawSelectedTextTip, selectedLayout, selectedLl, selectedLlButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
