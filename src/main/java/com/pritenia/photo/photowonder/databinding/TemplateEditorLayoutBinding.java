/*
 * Gives typed access to the template_editor_layout views: a HorizontalListView and two selection
 * views, one for close and one for the index. The inflate overloads inflate the resource without
 * attaching it, optionally add it to the parent, and then hand the root to bind. bind resolves the
 * children in a fixed order (list view, then close, then index) and fails on the first one that is
 * absent. The resulting object keeps the root and all three views in final fields.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.HorizontalListView;

public final class TemplateEditorLayoutBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    /**
     * Resolved from template_editor_listview.
     */
    @androidx.annotation.NonNull
    public final HorizontalListView listView;
    /**
     * Resolved from template_editor_sel_close.
     */
    @androidx.annotation.NonNull
    public final ImageView selClose;
    /**
     * Resolved from template_editor_sel_index.
     */
    @androidx.annotation.NonNull
    public final TextView selIndex;

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public TemplateEditorLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull HorizontalListView listView, @androidx.annotation.NonNull ImageView selClose, @androidx.annotation.NonNull TextView selIndex) {
        this.rootView = rootView;
        this.listView = listView;
        this.selClose = selClose;
        this.selIndex = selIndex;
    }

    @androidx.annotation.NonNull
    public static TemplateEditorLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return TemplateEditorLayoutBinding.inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TemplateEditorLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater still uses parent to build layout params, but it
        // returns the inflated root itself, which is what bind needs.
        View root = inflater.inflate(R.layout.template_editor_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return TemplateEditorLayoutBinding.bind(root);
    }

    @androidx.annotation.NonNull
    public static TemplateEditorLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its ID.
        int id;
        // A null lookup breaks to the throw below with id set to the ID that failed. For example,
        // if only the index view is absent, the first two lookups pass and the message names
        // template_editor_sel_index.
        missingId: {
            id = R.id.template_editor_listview;
            HorizontalListView templateEditorListview = ViewBindings.findChildViewById(rootView, id);
            if (templateEditorListview == null) {
                break missingId;
            }

            id = R.id.template_editor_sel_close;
            ImageView templateEditorSelClose = ViewBindings.findChildViewById(rootView, id);
            if (templateEditorSelClose == null) {
                break missingId;
            }

            id = R.id.template_editor_sel_index;
            TextView templateEditorSelIndex = ViewBindings.findChildViewById(rootView, id);
            if (templateEditorSelIndex == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new TemplateEditorLayoutBinding((LinearLayout) rootView, templateEditorListview,
                    templateEditorSelClose, templateEditorSelIndex);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
