/*
 * View binding for the activity_buy layout. inflate builds the view tree, optionally adds it to a
 * parent, and hands the root to bind. bind looks up the twelve required children by id in a fixed
 * order and either returns a binding holding them with the root, or throws an exception naming the
 * first id it could not find, so a returned binding always has every field set.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.youth.banner.Banner;

public final class ActivityBuyBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot and cast from the inflated view in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closePage;

  @NonNull
  public final Banner funBanner;

  @NonNull
  public final TextView funSubTitle;

  @NonNull
  public final TextView funTitle;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView serviceTerms;

  /**
   * These two fields hold the stubs themselves; content they inflate later is not referenced by
   * this binding.
   */
  @NonNull
  public final ViewStub vsBuyNormal;

  @NonNull
  public final ViewStub vsPermanent;

  /**
   * Only stores the references; bind is what checks that each view exists before calling this.
   */
  public ActivityBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closePage,
      @NonNull Banner funBanner, @NonNull TextView funSubTitle, @NonNull TextView funTitle,
      @NonNull Guideline guide1, @NonNull View indicator1, @NonNull View indicator2,
      @NonNull LinearLayout indicatorContainer, @NonNull TextView privacyPolicy,
      @NonNull TextView serviceTerms, @NonNull ViewStub vsBuyNormal, @NonNull ViewStub vsPermanent) {
    this.rootView = rootView;
    this.closePage = closePage;
    this.funBanner = funBanner;
    this.funSubTitle = funSubTitle;
    this.funTitle = funTitle;
    this.guide1 = guide1;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicatorContainer = indicatorContainer;
    this.privacyPolicy = privacyPolicy;
    this.serviceTerms = serviceTerms;
    this.vsBuyNormal = vsBuyNormal;
    this.vsPermanent = vsPermanent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which bind needs; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    if (attachToParent) {
      // Adding manually preserves that root; a caller passing true must also pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; reaching the end
    // means all twelve views were found.
    missingId: {
      id = R.id.close_page;
      // ViewBindings.findChildViewById searches the descendants of rootView for this id and
      // returns null if none has it.
      ImageView closePage = ViewBindings.findChildViewById(rootView, id);
      if (closePage == null) {
        break missingId;
      }

      id = R.id.fun_banner;
      Banner funBanner = ViewBindings.findChildViewById(rootView, id);
      if (funBanner == null) {
        break missingId;
      }

      id = R.id.fun_sub_title;
      TextView funSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (funSubTitle == null) {
        break missingId;
      }

      id = R.id.fun_title;
      TextView funTitle = ViewBindings.findChildViewById(rootView, id);
      if (funTitle == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.service_terms;
      TextView serviceTerms = ViewBindings.findChildViewById(rootView, id);
      if (serviceTerms == null) {
        break missingId;
      }

      id = R.id.vs_buy_normal;
      ViewStub vsBuyNormal = ViewBindings.findChildViewById(rootView, id);
      if (vsBuyNormal == null) {
        break missingId;
      }

      id = R.id.vs_permanent;
      ViewStub vsPermanent = ViewBindings.findChildViewById(rootView, id);
      if (vsPermanent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityBuyBinding((ConstraintLayout) rootView, closePage, funBanner, funSubTitle,
          funTitle, guide1, indicator1, indicator2, indicatorContainer, privacyPolicy,
          serviceTerms, vsBuyNormal, vsPermanent);
    }
    // getResourceName gives the full name in the form package:id/name, which makes the error
    // message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, so callers need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
