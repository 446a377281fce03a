/*
 * Wraps the dlg_setting_pop_menu layout: a ConstraintLayout root and one PopMenuView found by the
 * dlg_setting_pop_view id. The inflate overloads create the tree and pass it to bind, which
 * returns the binding or throws a NullPointerException naming that id when the view is absent.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.PopMenuView;

public final class DlgSettingPopMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both; it is not a separate child
   * container.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final PopMenuView popMenu;

  public DlgSettingPopMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull PopMenuView popMenu) {
    this.rootView = rootView;
    this.layout = layout;
    this.popMenu = popMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSettingPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSettingPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_setting_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSettingPopMenuBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id names it.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The field popMenu is bound to the dlg_setting_pop_view id, not to an id matching its own
      // name.
      id = R.id.dlg_setting_pop_view;
      PopMenuView popMenu = ViewBindings.findChildViewById(rootView, id);
      if (popMenu == null) {
        break missingId;
      }

      return new DlgSettingPopMenuBinding((ConstraintLayout) rootView, layout, popMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
