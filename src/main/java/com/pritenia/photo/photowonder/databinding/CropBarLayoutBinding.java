/*
 * Gives typed access to the crop bar layout. inflate builds the view tree and passes its
 * RelativeLayout root to bind. bind looks up a single HorizontalListView by id and stores it with
 * the root. If the list is absent, bind throws a NullPointerException naming crop_scale_list
 * instead of returning.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.HorizontalListView;

public final class CropBarLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalListView cropScaleList;

  public CropBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalListView cropScaleList) {
    this.rootView = rootView;
    this.cropScaleList = cropScaleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the inflated layout rather than parent, as bind requires.
    View root = inflater.inflate(R.layout.crop_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropBarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.crop_scale_list;
      // The generic lookup casts on assignment, so a crop_scale_list view of another type throws
      // ClassCastException rather than taking the missing-id path.
      HorizontalListView cropScaleList = ViewBindings.findChildViewById(rootView, id);
      if (cropScaleList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new CropBarLayoutBinding((RelativeLayout) rootView, cropScaleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
