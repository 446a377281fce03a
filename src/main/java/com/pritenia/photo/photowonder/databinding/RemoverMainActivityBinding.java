/*
 * Binds the main screen layout: a ConstraintLayout root with seventeen required children, namely
 * five Guidelines, three LinearLayouts, six ImageViews and three TextViews. inflate inflates it
 * detached, optionally adds it to a parent and passes it to bind, and bind also accepts an
 * existing view. bind looks up the children by id in a fixed order and builds the binding only
 * when every lookup succeeds. The first absent id ends the search and is named in a
 * NullPointerException.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 主界面
 */
public final class RemoverMainActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView easyRetouchTitle;

  /**
   * Bound to R.id.guideline; the other four Guideline fields match guideline_function_start/end
   * and guideline_two_function_start/end.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineFunctionEnd;

  @NonNull
  public final Guideline guidelineFunctionStart;

  @NonNull
  public final Guideline guidelineTwoFunctionEnd;

  @NonNull
  public final Guideline guidelineTwoFunctionStart;

  /**
   * Bound to R.id.main_about_but; the field name does not repeat the id, so search the layout by
   * that id.
   */
  @NonNull
  public final ImageView aboutButton;

  /**
   * Each of the three LinearLayout fields has an ImageView and a TextView field with the same
   * prefix, but all nine are looked up from the root rather than from their LinearLayout, so each
   * is found wherever it sits under the root.
   */
  @NonNull
  public final LinearLayout contentEdit;

  @NonNull
  public final ImageView contentEditImage;

  @NonNull
  public final TextView contentEditText;

  @NonNull
  public final LinearLayout contentPicSelect;

  @NonNull
  public final ImageView contentPicSelectImage;

  @NonNull
  public final TextView contentPicSelectText;

  @NonNull
  public final LinearLayout contentUseInstruction;

  @NonNull
  public final ImageView contentUseInstructionImage;

  @NonNull
  public final TextView contentUseInstructionText;

  /**
   * Bound to R.id.main_vip_btn, the last lookup in bind.
   */
  @NonNull
  public final ImageView vipButton;

  /**
   * Stores the views as given; bind calls it only after all seventeen lookups returned non-null.
   * Several neighbouring parameters share a type, so a swapped argument would still compile but
   * attach a field to the wrong view.
   */
  public RemoverMainActivityBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView easyRetouchTitle, @NonNull Guideline guideline,
      @NonNull Guideline guidelineFunctionEnd, @NonNull Guideline guidelineFunctionStart,
      @NonNull Guideline guidelineTwoFunctionEnd, @NonNull Guideline guidelineTwoFunctionStart,
      @NonNull ImageView aboutButton, @NonNull LinearLayout contentEdit,
      @NonNull ImageView contentEditImage, @NonNull TextView contentEditText,
      @NonNull LinearLayout contentPicSelect, @NonNull ImageView contentPicSelectImage,
      @NonNull TextView contentPicSelectText, @NonNull LinearLayout contentUseInstruction,
      @NonNull ImageView contentUseInstructionImage,
      @NonNull TextView contentUseInstructionText, @NonNull ImageView vipButton) {
    this.root = root;
    this.easyRetouchTitle = easyRetouchTitle;
    this.guideline = guideline;
    this.guidelineFunctionEnd = guidelineFunctionEnd;
    this.guidelineFunctionStart = guidelineFunctionStart;
    this.guidelineTwoFunctionEnd = guidelineTwoFunctionEnd;
    this.guidelineTwoFunctionStart = guidelineTwoFunctionStart;
    this.aboutButton = aboutButton;
    this.contentEdit = contentEdit;
    this.contentEditImage = contentEditImage;
    this.contentEditText = contentEditText;
    this.contentPicSelect = contentPicSelect;
    this.contentPicSelectImage = contentPicSelectImage;
    this.contentPicSelectText = contentPicSelectText;
    this.contentUseInstruction = contentUseInstruction;
    this.contentUseInstructionImage = contentUseInstructionImage;
    this.contentUseInstructionText = contentUseInstructionText;
    this.vipButton = vipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RemoverMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoverMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated ConstraintLayout, not the parent, is returned for bind
    // to cast.
    View root = inflater.inflate(R.layout.remover_main_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoverMainActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step stores the id before the search, so a break leaves id on the view that was missing
    // and skips every later lookup.
    missingId: {
      id = R.id.easy_retouch_title;
      // findChildViewById is generic, so a view with this id but a different type fails with
      // ClassCastException here rather than with a missing-view error.
      ImageView easyRetouchTitle = ViewBindings.findChildViewById(rootView, id);
      if (easyRetouchTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_function_end;
      Guideline guidelineFunctionEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFunctionEnd == null) {
        break missingId;
      }

      id = R.id.guideline_function_start;
      Guideline guidelineFunctionStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFunctionStart == null) {
        break missingId;
      }

      id = R.id.guideline_two_function_end;
      Guideline guidelineTwoFunctionEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwoFunctionEnd == null) {
        break missingId;
      }

      id = R.id.guideline_two_function_start;
      Guideline guidelineTwoFunctionStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwoFunctionStart == null) {
        break missingId;
      }

      id = R.id.main_about_but;
      ImageView aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      // The LinearLayout is looked up before its ImageView and TextView, so if both it and
      // main_content_edit_img are absent, only main_content_edit is reported.
      id = R.id.main_content_edit;
      LinearLayout contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.main_content_edit_img;
      ImageView contentEditImage = ViewBindings.findChildViewById(rootView, id);
      if (contentEditImage == null) {
        break missingId;
      }

      id = R.id.main_content_edit_text;
      TextView contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.main_content_pic_select;
      LinearLayout contentPicSelect = ViewBindings.findChildViewById(rootView, id);
      if (contentPicSelect == null) {
        break missingId;
      }

      id = R.id.main_content_pic_select_img;
      ImageView contentPicSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (contentPicSelectImage == null) {
        break missingId;
      }

      id = R.id.main_content_pic_select_text;
      TextView contentPicSelectText = ViewBindings.findChildViewById(rootView, id);
      if (contentPicSelectText == null) {
        break missingId;
      }

      id = R.id.main_content_use_instruction;
      LinearLayout contentUseInstruction = ViewBindings.findChildViewById(rootView, id);
      if (contentUseInstruction == null) {
        break missingId;
      }

      id = R.id.main_content_use_instruction_img;
      ImageView contentUseInstructionImage = ViewBindings.findChildViewById(rootView, id);
      if (contentUseInstructionImage == null) {
        break missingId;
      }

      id = R.id.main_content_use_instruction_text;
      TextView contentUseInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (contentUseInstructionText == null) {
        break missingId;
      }

      id = R.id.main_vip_btn;
      ImageView vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here after all lookups succeed.
      return new RemoverMainActivityBinding((ConstraintLayout) rootView, easyRetouchTitle, guideline,
          guidelineFunctionEnd, guidelineFunctionStart, guidelineTwoFunctionEnd,
          guidelineTwoFunctionStart, aboutButton, contentEdit, contentEditImage, contentEditText,
          contentPicSelect, contentPicSelectImage, contentPicSelectText, contentUseInstruction,
          contentUseInstructionImage, contentUseInstructionText, vipButton);
    }
    // For example, with the first sixteen views present and main_vip_btn absent, id is
    // R.id.main_vip_btn and the message ends with package:id/main_vip_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
