/*
 * Binds the activity_feedback layout, a ConstraintLayout root holding a back control, a title, two
 * text inputs, a commit control and a divider, to typed fields. inflate builds the tree and passes
 * its root to bind, which resolves each child by id in a fixed order before calling the
 * constructor. If any id is absent, bind throws NullPointerException naming the first absent id,
 * and nothing is constructed.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Typed as plain View, so this lookup accepts whatever view class the layout uses for the
     * divider.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView feedbackBack;
    @NonNull
    public final TextView feedbackCommit;
    @NonNull
    public final EditText feedbackContact;
    @NonNull
    public final EditText feedbackContent;
    @NonNull
    public final TextView feedbackTitle;

    /**
     * Only stores the references; the checks happen in bind, not here.
     */
    public ActivityFeedbackBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
            @NonNull ImageView feedbackBack, @NonNull TextView feedbackCommit,
            @NonNull EditText feedbackContact, @NonNull EditText feedbackContent,
            @NonNull TextView feedbackTitle) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.feedbackBack = feedbackBack;
        this.feedbackCommit = feedbackCommit;
        this.feedbackContact = feedbackContact;
        this.feedbackContent = feedbackContent;
        this.feedbackTitle = feedbackTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView step, so the inflated root, not the parent, always
        // reaches bind.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // A break from this block lands on the throw below, carrying the id that failed.
        missingId:
        {
            id = R.id.divider;
            // The lookup skips rootView itself and searches its descendants.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.feedback_back;
            ImageView feedbackBack = ViewBindings.findChildViewById(rootView, id);
            if (feedbackBack == null) {
                break missingId;
            }

            id = R.id.feedback_commit;
            TextView feedbackCommit = ViewBindings.findChildViewById(rootView, id);
            if (feedbackCommit == null) {
                break missingId;
            }

            id = R.id.feedback_contact;
            EditText feedbackContact = ViewBindings.findChildViewById(rootView, id);
            if (feedbackContact == null) {
                break missingId;
            }

            id = R.id.feedback_content;
            EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
            if (feedbackContent == null) {
                break missingId;
            }

            id = R.id.feedback_title;
            TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root class
            // throws ClassCastException here, even though every child was found.
            return new ActivityFeedbackBinding((ConstraintLayout) rootView, divider, feedbackBack,
                    feedbackCommit, feedbackContact, feedbackContent, feedbackTitle);
        }
        // Turns the failing integer id into its readable resource name, for example an entry
        // ending in id/feedback_commit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
