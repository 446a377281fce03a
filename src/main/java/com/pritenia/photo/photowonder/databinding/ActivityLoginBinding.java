/*
 * Binds the activity_login layout to typed fields: a skip button, a login row, a logo, a title and
 * a privacy text under a ConstraintLayout root. Each inflate overload inflates the layout,
 * attaches the root to the parent if asked, and hands the root to bind. bind looks up each child
 * by id, in the order listed, and builds the binding only when all are present; otherwise it
 * throws NullPointerException with the name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView btnSkip;
    /**
     * Bound under the id ll_onkey_login, and typed as LinearLayout, so the layout must use that
     * class or a subclass of it for this id.
     */
    @NonNull
    public final LinearLayout llOnkeyLogin;
    @NonNull
    public final ImageView loginLogo;
    @NonNull
    public final TextView loginTitle;
    @NonNull
    public final TextView userPrivacy;

    public ActivityLoginBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView btnSkip,
            @NonNull LinearLayout llOnkeyLogin, @NonNull ImageView loginLogo,
            @NonNull TextView loginTitle, @NonNull TextView userPrivacy) {
        this.rootLayout = rootLayout;
        this.btnSkip = btnSkip;
        this.llOnkeyLogin = llOnkeyLogin;
        this.loginLogo = loginLogo;
        this.loginTitle = loginTitle;
        this.userPrivacy = userPrivacy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, which drops the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the inflated root; the attach
        // step is done separately below.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // Each failed lookup breaks out of this block to the throw, and the value left in id is
        // the one reported.
        missingId:
        {
            id = R.id.btn_skip;
            // A child whose id matches but whose class is not TextView causes a ClassCastException
            // here, not the missing-view error.
            TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.ll_onkey_login;
            LinearLayout llOnkeyLogin = ViewBindings.findChildViewById(rootView, id);
            if (llOnkeyLogin == null) {
                break missingId;
            }

            id = R.id.login_logo;
            ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
            if (loginLogo == null) {
                break missingId;
            }

            id = R.id.login_title;
            TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginTitle == null) {
                break missingId;
            }

            id = R.id.user_privacy;
            TextView userPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (userPrivacy == null) {
                break missingId;
            }

            // The ConstraintLayout cast is done only after all five children were found.
            return new ActivityLoginBinding((ConstraintLayout) rootView, btnSkip, llOnkeyLogin,
                    loginLogo, loginTitle, userPrivacy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The same exception type is raised no matter which child is absent; only the message
        // tells them apart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
