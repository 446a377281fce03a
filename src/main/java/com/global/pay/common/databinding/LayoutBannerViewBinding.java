/*
 * Because the layout is a merge, inflate needs a parent: the children go straight into it, and
 * bind then searches that parent, which becomes the binding's root. A missing pager or indicator
 * row stops bind with an exception naming its id.
 */
package com.global.pay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import lc.R;

/**
 * Holds the views of layout_banner_view (a merge layout): the pager and the indicator row.
 */
public final class LayoutBannerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * rootView is whatever view bind searched; after inflate that is the caller's parent.
   */
  private LayoutBannerViewBinding(@NonNull View rootView, @NonNull ViewPager viewPager,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The merge children are added to parent directly, so parent serves as the root.
    inflater.inflate(R.layout.layout_banner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      return new LayoutBannerViewBinding(rootView, viewPager, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
