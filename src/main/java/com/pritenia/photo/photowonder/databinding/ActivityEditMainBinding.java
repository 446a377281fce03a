/*
 * Binds the activity_edit_main layout to typed fields, so the editing screen can reach its views
 * without looking each one up again. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind; a caller that already has a root can call bind directly.
 * bind resolves each required child by id in a fixed order, and only when every lookup succeeds
 * does it call the constructor, which just stores the references. The first id that cannot be
 * found ends binding with a NullPointerException naming that id, and no partly filled object is
 * returned.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import app.core.BottomSelectorView2;
import com.pritenia.photo.layout.ShapeImageFrameView;
import com.pritenia.photo.layout.ShapeImageView;
import com.pritenia.photo.view.TopBarLayout;

/**
 * Holds one final reference per bound view; an instance made by bind has every field set, so
 * callers can use the fields without null checks.
 */
public final class ActivityEditMainBinding implements ViewBinding {
    /**
     * Not looked up by id: this is the root passed to bind, cast to FrameLayout, and it is what
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RelativeLayout actionLayout;
    @NonNull
    public final RelativeLayout adBanner;
    @NonNull
    public final ConstraintLayout bottomController;
    @NonNull
    public final FrameLayout iapStickersContainer;
    /**
     * Resolved through the Material library's R class rather than the app's, so the layout must
     * use that library's id for this view.
     */
    @NonNull
    public final ImageView image;
    /**
     * Looked up under the id main, not under a name matching this field.
     */
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final LinearLayout retouchFunPaint;
    @NonNull
    public final LinearLayout retouchFunSetting;
    @NonNull
    public final ImageView retouchOk;
    @NonNull
    public final ProgressBar retouchProgress;
    @NonNull
    public final ImageView retouchSettingImg;
    @NonNull
    public final TextView retouchSettingText;
    @NonNull
    public final RelativeLayout screenLayout;
    @NonNull
    public final CoordinatorLayout snackbar;
    @NonNull
    public final BottomSelectorView2 tabLayout;
    @NonNull
    public final ImageButton topBtnRedo;
    @NonNull
    public final ImageButton topBtnUndo;
    @NonNull
    public final TopBarLayout topbarLayout;
    @NonNull
    public final ShapeImageFrameView zoomFrameLeft;
    @NonNull
    public final ShapeImageFrameView zoomFrameRight;
    @NonNull
    public final ShapeImageView zoomViewLeft;
    @NonNull
    public final ShapeImageView zoomViewRight;

    public ActivityEditMainBinding(@NonNull FrameLayout rootLayout, @NonNull RelativeLayout actionLayout,
            @NonNull RelativeLayout adBanner, @NonNull ConstraintLayout bottomController,
            @NonNull FrameLayout iapStickersContainer, @NonNull ImageView image,
            @NonNull RelativeLayout mainLayout, @NonNull ImageView previewImage,
            @NonNull LinearLayout retouchFunPaint, @NonNull LinearLayout retouchFunSetting,
            @NonNull ImageView retouchOk, @NonNull ProgressBar retouchProgress,
            @NonNull ImageView retouchSettingImg, @NonNull TextView retouchSettingText,
            @NonNull RelativeLayout screenLayout, @NonNull CoordinatorLayout snackbar,
            @NonNull BottomSelectorView2 tabLayout, @NonNull ImageButton topBtnRedo,
            @NonNull ImageButton topBtnUndo, @NonNull TopBarLayout topbarLayout,
            @NonNull ShapeImageFrameView zoomFrameLeft, @NonNull ShapeImageFrameView zoomFrameRight,
            @NonNull ShapeImageView zoomViewLeft, @NonNull ShapeImageView zoomViewRight) {
        this.rootLayout = rootLayout;
        this.actionLayout = actionLayout;
        this.adBanner = adBanner;
        this.bottomController = bottomController;
        this.iapStickersContainer = iapStickersContainer;
        this.image = image;
        this.mainLayout = mainLayout;
        this.previewImage = previewImage;
        this.retouchFunPaint = retouchFunPaint;
        this.retouchFunSetting = retouchFunSetting;
        this.retouchOk = retouchOk;
        this.retouchProgress = retouchProgress;
        this.retouchSettingImg = retouchSettingImg;
        this.retouchSettingText = retouchSettingText;
        this.screenLayout = screenLayout;
        this.snackbar = snackbar;
        this.tabLayout = tabLayout;
        this.topBtnRedo = topBtnRedo;
        this.topBtnUndo = topBtnUndo;
        this.topbarLayout = topbarLayout;
        this.zoomFrameLeft = zoomFrameLeft;
        this.zoomFrameRight = zoomFrameRight;
        this.zoomViewLeft = zoomViewLeft;
        this.zoomViewRight = zoomViewRight;
    }

    /**
     * Returns the same FrameLayout that bind received, so this is the view to attach to a window
     * or parent.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent, so LayoutInflater has no parent to build layout params from and the
     * root's own layout_ attributes from the XML are dropped.
     */
    @NonNull
    public static ActivityEditMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params can be generated against it;
        // attaching is left to addView below because inflate with attach set to true returns the
        // parent instead of the inflated root, and bind needs the inflated root.
        View root = inflater.inflate(R.layout.activity_edit_main, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException before any binding happens.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids one at a time in the order written here, stopping at the first absent view, so a
     * layout missing both retouch_ok and snackbar reports only retouch_ok.
     */
    @NonNull
    public static ActivityEditMainBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // The labeled block is the only way out on failure: break skips past the return at the end
        // of the block, and id still holds the id that was being resolved.
        missingId:
        {
            id = R.id.actionLayout;
            // Searches the views below rootView but not rootView itself; the result is cast to the
            // declared type at assignment, so a view with the right id but a different class
            // throws ClassCastException instead of being reported as missing.
            RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.ad_banner;
            RelativeLayout adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.bottom_controller;
            ConstraintLayout bottomController = ViewBindings.findChildViewById(rootView, id);
            if (bottomController == null) {
                break missingId;
            }

            id = R.id.iap_stickers_container;
            FrameLayout iapStickersContainer = ViewBindings.findChildViewById(rootView, id);
            if (iapStickersContainer == null) {
                break missingId;
            }

            id = com.google.android.material.R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.main;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.previewImage;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.retouch_fun_paint;
            LinearLayout retouchFunPaint = ViewBindings.findChildViewById(rootView, id);
            if (retouchFunPaint == null) {
                break missingId;
            }

            id = R.id.retouch_fun_setting;
            LinearLayout retouchFunSetting = ViewBindings.findChildViewById(rootView, id);
            if (retouchFunSetting == null) {
                break missingId;
            }

            id = R.id.retouch_ok;
            ImageView retouchOk = ViewBindings.findChildViewById(rootView, id);
            if (retouchOk == null) {
                break missingId;
            }

            id = R.id.retouch_progress;
            ProgressBar retouchProgress = ViewBindings.findChildViewById(rootView, id);
            if (retouchProgress == null) {
                break missingId;
            }

            id = R.id.retouch_setting_img;
            ImageView retouchSettingImg = ViewBindings.findChildViewById(rootView, id);
            if (retouchSettingImg == null) {
                break missingId;
            }

            id = R.id.retouch_setting_text;
            TextView retouchSettingText = ViewBindings.findChildViewById(rootView, id);
            if (retouchSettingText == null) {
                break missingId;
            }

            id = R.id.screenLayout;
            RelativeLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
            if (screenLayout == null) {
                break missingId;
            }

            id = R.id.snackbar;
            CoordinatorLayout snackbar = ViewBindings.findChildViewById(rootView, id);
            if (snackbar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            BottomSelectorView2 tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.top_btn_redo;
            ImageButton topBtnRedo = ViewBindings.findChildViewById(rootView, id);
            if (topBtnRedo == null) {
                break missingId;
            }

            id = R.id.top_btn_undo;
            ImageButton topBtnUndo = ViewBindings.findChildViewById(rootView, id);
            if (topBtnUndo == null) {
                break missingId;
            }

            id = R.id.topbar_layout;
            TopBarLayout topbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (topbarLayout == null) {
                break missingId;
            }

            id = R.id.zoom_frame_left;
            ShapeImageFrameView zoomFrameLeft = ViewBindings.findChildViewById(rootView, id);
            if (zoomFrameLeft == null) {
                break missingId;
            }

            id = R.id.zoom_frame_right;
            ShapeImageFrameView zoomFrameRight = ViewBindings.findChildViewById(rootView, id);
            if (zoomFrameRight == null) {
                break missingId;
            }

            id = R.id.zoom_view_left;
            ShapeImageView zoomViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (zoomViewLeft == null) {
                break missingId;
            }

            id = R.id.zoom_view_right;
            ShapeImageView zoomViewRight = ViewBindings.findChildViewById(rootView, id);
            if (zoomViewRight == null) {
                break missingId;
            }

            // Reached only after all child lookups succeed; a root view that is not a FrameLayout
            // fails here with ClassCastException.
            return new ActivityEditMainBinding((FrameLayout) rootView, actionLayout, adBanner,
                    bottomController, iapStickersContainer, image, mainLayout, previewImage,
                    retouchFunPaint, retouchFunSetting, retouchOk, retouchProgress, retouchSettingImg,
                    retouchSettingText, screenLayout, snackbar, tabLayout, topBtnRedo, topBtnUndo,
                    topbarLayout, zoomFrameLeft, zoomFrameRight, zoomViewLeft, zoomViewRight);
        }
        // getResourceName gives the package:type/entry form, so a missing retouch_ok is reported
        // as something like "...:id/retouch_ok" rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
