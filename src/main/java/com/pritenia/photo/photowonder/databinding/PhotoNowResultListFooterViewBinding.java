/*
 * Wraps the inflated result list footer, a FrameLayout root with no child views to look up, so the
 * root is the only view it holds. Both inflate overloads end in bind, which can also wrap a view
 * inflated elsewhere.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritenia.erase.photo.clonestamp.R;

/**
 * Result列表底部视图
 */
public final class PhotoNowResultListFooterViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public PhotoNowResultListFooterViewBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoNowResultListFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoNowResultListFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new view rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.photo_now_result_list_footer_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoNowResultListFooterViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new PhotoNowResultListFooterViewBinding((FrameLayout) rootView);
  }
}
