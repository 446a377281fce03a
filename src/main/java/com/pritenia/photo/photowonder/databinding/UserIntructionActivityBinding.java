/*
 * Binds user_intruction_activity, a RelativeLayout screen with a back arrow ImageView, two
 * UserInstroductionView entries (clone_stamp and remove_object) and a title_content FrameLayout.
 * Inflation follows the same sequence as the other bindings: inflate unattached, optionally add
 * the root to the parent, then bind. bind resolves the four children in order and fails by naming
 * the first one absent, so bind only constructs the holder from views it found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.UserInstroductionView;

public final class UserIntructionActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Resolved from R.id.back_arrow.
     */
    @NonNull
    public final ImageView backArrow;

    /**
     * Resolved from R.id.clone_stamp.
     */
    @NonNull
    public final UserInstroductionView cloneStamp;

    /**
     * Resolved from R.id.remove_object.
     */
    @NonNull
    public final UserInstroductionView removeObject;

    /**
     * Resolved from R.id.title_content.
     */
    @NonNull
    public final FrameLayout titleContent;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public UserIntructionActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backArrow,
            @NonNull UserInstroductionView cloneStamp,
            @NonNull UserInstroductionView removeObject,
            @NonNull FrameLayout titleContent) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.cloneStamp = cloneStamp;
        this.removeObject = removeObject;
        this.titleContent = titleContent;
    }

    @NonNull
    public static UserIntructionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return UserIntructionActivityBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static UserIntructionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields parent-suited layout params while
        // returning the RelativeLayout root itself.
        View root = inflater.inflate(R.layout.user_intruction_activity, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return UserIntructionActivityBinding.bind(root);
    }

    @NonNull
    public static UserIntructionActivityBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its ID.
        int id;
        // Lookups run in declaration order, and the first null breaks out with id set to it. For
        // example, if remove_object and title_content are both missing, the message names
        // remove_object.
        missingId: {
            id = R.id.back_arrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.clone_stamp;
            UserInstroductionView cloneStamp = ViewBindings.findChildViewById(rootView, id);
            if (cloneStamp == null) {
                break missingId;
            }

            id = R.id.remove_object;
            UserInstroductionView removeObject = ViewBindings.findChildViewById(rootView, id);
            if (removeObject == null) {
                break missingId;
            }

            id = R.id.title_content;
            FrameLayout titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // ClassCastException if the root is not a RelativeLayout.
            return new UserIntructionActivityBinding((RelativeLayout) rootView, backArrow,
                    cloneStamp, removeObject, titleContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
