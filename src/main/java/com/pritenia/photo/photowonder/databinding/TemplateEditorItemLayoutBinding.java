/*
 * Holds the single ImageView that makes up the whole template_editor_item_layout resource, so no
 * child lookups are needed. Both inflate overloads end in bind, which only checks the root for
 * null and casts it.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.pritenia.erase.photo.clonestamp.R;

public final class TemplateEditorItemLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ImageView rootView;

    @Override
    @androidx.annotation.NonNull
    public ImageView getRoot() {
        return this.rootView;
    }

    public TemplateEditorItemLayoutBinding(@androidx.annotation.NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    public static TemplateEditorItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return TemplateEditorItemLayoutBinding.inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TemplateEditorItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout params, and the call returns the
        // ImageView itself.
        View root = inflater.inflate(R.layout.template_editor_item_layout, parent, false);
        if (attachToParent) {
            // This line requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return TemplateEditorItemLayoutBinding.bind(root);
    }

    @androidx.annotation.NonNull
    public static TemplateEditorItemLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // The root is the only view here, so a null root is rejected up front, with the parameter
        // name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not an ImageView.
        return new TemplateEditorItemLayoutBinding((ImageView) rootView);
    }
}
