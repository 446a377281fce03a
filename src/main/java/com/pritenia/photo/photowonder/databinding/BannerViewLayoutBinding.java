/*
 * Binds the banner_view_layout layout, a RelativeLayout root holding a CirclePageIndicator and a
 * BannerViewPager, to final fields. inflate creates the tree and calls bind, which resolves the
 * indicator before the pager and throws for the first one it cannot find; nothing here connects
 * the indicator to the pager.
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
import com.pritenia.photo.thirdsrc.bannerview.BannerViewPager;
import com.pritenia.photo.thirdsrc.viewpagerindicator.CirclePageIndicator;

public final class BannerViewLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final BannerViewPager viewPager;

  public BannerViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull BannerViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it takes parent's layout params and
    // inflate still returns the layout root for bind.
    View root = inflater.inflate(R.layout.banner_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if indicator is found but viewpager is not, id is R.id.viewpager when the block is
    // left, and the message ends with that id's resource name.
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      BannerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new BannerViewLayoutBinding((RelativeLayout) rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
