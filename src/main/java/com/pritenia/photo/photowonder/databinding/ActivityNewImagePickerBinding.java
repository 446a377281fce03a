/*
 * Binds the activity_new_image_picker layout to typed fields: a back image, a RecyclerView, a
 * title bar, a banner container and a nested binding for the included albums_empty layout. inflate
 * builds the tree and passes its root to bind. bind resolves albums_empty first and wraps it with
 * AlbumsEmptyBinding.bind before looking up the remaining ids in order. A missing id ends binding
 * with a NullPointerException naming it.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class ActivityNewImagePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Holds a nested binding object, not a view; its own views are reached through it.
     */
    @NonNull
    public final AlbumsEmptyBinding albumsEmpty;
    @NonNull
    public final FrameLayout flBannerAd;
    @NonNull
    public final ImageView ivBackImagePickActivity;
    @NonNull
    public final RecyclerView rlImagePickerActivity;
    @NonNull
    public final RelativeLayout titleBar;

    /**
     * Takes the already built nested binding, not its root view.
     */
    public ActivityNewImagePickerBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AlbumsEmptyBinding albumsEmpty, @NonNull FrameLayout flBannerAd,
            @NonNull ImageView ivBackImagePickActivity, @NonNull RecyclerView rlImagePickerActivity,
            @NonNull RelativeLayout titleBar) {
        this.rootLayout = rootLayout;
        this.albumsEmpty = albumsEmpty;
        this.flBannerAd = flBannerAd;
        this.ivBackImagePickActivity = ivBackImagePickActivity;
        this.rlImagePickerActivity = rlImagePickerActivity;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityNewImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes in the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewImagePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout's own root, which is
        // what bind expects.
        View root = inflater.inflate(R.layout.activity_new_image_picker, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewImagePickerBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // Breaking out of this block skips the return and reaches the throw, with id set to the
        // lookup that failed.
        missingId:
        {
            id = R.id.albums_empty;
            // Found as a plain View because its typed fields are bound by AlbumsEmptyBinding
            // rather than here.
            View albumsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (albumsEmpty == null) {
                break missingId;
            }
            // Runs before fl_banner_ad and the later ids are checked, so an exception thrown
            // inside this nested bind leaves this method directly, not through the missing-id
            // message below.
            AlbumsEmptyBinding binding_albumsEmpty = AlbumsEmptyBinding.bind(albumsEmpty);

            id = R.id.fl_banner_ad;
            FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
            if (flBannerAd == null) {
                break missingId;
            }

            id = R.id.iv_back_image_pick_activity;
            ImageView ivBackImagePickActivity = ViewBindings.findChildViewById(rootView, id);
            if (ivBackImagePickActivity == null) {
                break missingId;
            }

            id = R.id.rl_image_picker_activity;
            RecyclerView rlImagePickerActivity = ViewBindings.findChildViewById(rootView, id);
            if (rlImagePickerActivity == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Builds the binding only when every lookup has passed; the root must be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new ActivityNewImagePickerBinding((ConstraintLayout) rootView,
                    binding_albumsEmpty, flBannerAd, ivBackImagePickActivity,
                    rlImagePickerActivity, titleBar);
        }
        // Reports the name of the failing resource, for example one ending in id/title_bar, rather
        // than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
