/*
 * inflate builds the layout detached and hands it to bind, which looks up every required view by
 * id and either returns a binding holding them or throws naming the first id not found. The eight
 * text views are found in a loop over an id array and passed on in that array, whose order decides
 * which field gets which view.
 */
package com.global.pay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import lc.R;

/**
 * Holds the views of activity_alipay that AliPayActivity uses.
 */
public final class ActivityAlipayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final Group group;

  /**
   * texts must hold at least eight views in the order of textIds in bind: index 0 becomes
   * firstTextView, index 7 eighthTextView.
   */
  private ActivityAlipayBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imageView, @NonNull TextView[] texts, @NonNull Group group) {
    this.rootView = rootView;
    this.banner = banner;
    this.imageView = imageView;
    this.firstTextView = texts[0];
    this.secondTextView = texts[1];
    this.thirdTextView = texts[2];
    this.fourthTextView = texts[3];
    this.fifthTextView = texts[4];
    this.sixthTextView = texts[5];
    this.seventhTextView = texts[6];
    this.eighthTextView = texts[7];
    this.group = group;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is attached nowhere and its layout_ attributes get no parent
    // LayoutParams.
    return bind(inflater.inflate(R.layout.activity_alipay, null, false));
  }

  @NonNull
  public static ActivityAlipayBinding bind(@NonNull View rootView) {
    int[] textIds = {R.id.first_text_view, R.id.second_text_view, R.id.third_text_view,
        R.id.fourth_text_view, R.id.fifth_text_view, R.id.sixth_text_view,
        R.id.seventh_text_view, R.id.eighth_text_view};
    TextView[] texts = new TextView[textIds.length];
    // id always holds the id being looked up, so after a break it names the missing view.
    int id = R.id.banner;
    // Any missing view breaks out of this block to the throw below; only a full set reaches the
    // return.
    missingId: {
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      for (int i = 0; i < textIds.length; i++) {
        id = textIds[i];
        // A null here stops the loop at that index while id already holds its id.
        texts[i] = ViewBindings.findChildViewById(rootView, id);
        if (texts[i] == null) {
          break missingId;
        }
      }
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAlipayBinding((ConstraintLayout) rootView, banner, imageView, texts, group);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
