/*
 * Binds one share item: a FrameLayout root with a single icon view, used three times inside the
 * save-and-share card. Inflation goes through bind, which throws a NullPointerException naming
 * share_table_icon if that child is absent, so a returned binding always holds both views.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class ResultPageShareItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView tableIcon;

  public ResultPageShareItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tableIcon) {
    this.rootView = rootView;
    this.tableIcon = tableIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultPageShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultPageShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind, while parent still supplies
    // layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.result_page_share_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultPageShareItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.share_table_icon;
      ImageView tableIcon = ViewBindings.findChildViewById(rootView, id);
      if (tableIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ResultPageShareItemLayoutBinding((FrameLayout) rootView, tableIcon);
    }
    // There is only one lookup, so id here is always share_table_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
