/*
 * Gives typed access to the common dialog fragment layout. inflate creates the view tree and
 * passes its RelativeLayout root to bind. bind finds four TextViews, one plain View and a
 * RadioGroup by id, then stores them in final fields. It builds the binding only when all six
 * views exist and otherwise throws a NullPointerException naming the first missing id, so a
 * binding obtained through bind has no null fields.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class CommonDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView commonDialogDescriptionTextView;

  @NonNull
  public final TextView commonDialogTileTextView;

  @NonNull
  public final View customDialogBottomDivider;

  @NonNull
  public final TextView customDialogCancelTextView;

  @NonNull
  public final TextView customDialogEnterTextView;

  @NonNull
  public final RadioGroup radioSelectorGroup;

  /**
   * Stores the references without checks; only bind verifies that each one was found.
   */
  public CommonDialogFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commonDialogDescriptionTextView,
      @NonNull TextView commonDialogTileTextView, @NonNull View customDialogBottomDivider,
      @NonNull TextView customDialogCancelTextView, @NonNull TextView customDialogEnterTextView,
      @NonNull RadioGroup radioSelectorGroup) {
    this.rootView = rootView;
    this.commonDialogDescriptionTextView = commonDialogDescriptionTextView;
    this.commonDialogTileTextView = commonDialogTileTextView;
    this.customDialogBottomDivider = customDialogBottomDivider;
    this.customDialogCancelTextView = customDialogCancelTextView;
    this.customDialogEnterTextView = customDialogEnterTextView;
    this.radioSelectorGroup = radioSelectorGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root, not parent, and that root is
    // what bind searches.
    View root = inflater.inflate(R.layout.common_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow constructor-argument order. If both common_dialog_tile_text_view and
      // radio_selector_group are absent, the message names common_dialog_tile_text_view.
      id = R.id.common_dialog_description_text_view;
      TextView commonDialogDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.common_dialog_tile_text_view;
      TextView commonDialogTileTextView = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTileTextView == null) {
        break missingId;
      }

      id = R.id.custom_dialog_bottom_divider;
      // Declared as View, so whatever view type carries this id passes the lookup.
      View customDialogBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (customDialogBottomDivider == null) {
        break missingId;
      }

      id = R.id.custom_dialog_cancel_text_view;
      TextView customDialogCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (customDialogCancelTextView == null) {
        break missingId;
      }

      id = R.id.custom_dialog_enter_text_view;
      TextView customDialogEnterTextView = ViewBindings.findChildViewById(rootView, id);
      if (customDialogEnterTextView == null) {
        break missingId;
      }

      id = R.id.radio_selector_group;
      // The generic lookup casts on assignment. A view with this id that is not a RadioGroup
      // therefore throws ClassCastException instead of reaching the missing-id path.
      RadioGroup radioSelectorGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioSelectorGroup == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new CommonDialogFragmentLayoutBinding((RelativeLayout) rootView,
          commonDialogDescriptionTextView, commonDialogTileTextView, customDialogBottomDivider,
          customDialogCancelTextView, customDialogEnterTextView, radioSelectorGroup);
    }
    // Reached only through a break, and turns the stored id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
