/*
 * Binds the activity_sticker_pack_cloud_preview layout to typed fields: a top bar, a
 * pull-to-refresh container, a pull list and a progress frame, all under a LinearLayout root.
 * inflate creates the tree and passes its root to bind, which looks up each child by id and
 * constructs the binding only when all of them exist. The first id that cannot be found makes bind
 * throw NullPointerException carrying that id's resource name.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.PullListView;
import com.pritenia.photo.view.PullToRefreshLayout;
import com.pritenia.photo.view.TopBarLayout;

public final class ActivityStickerPackCloudPreviewBinding implements ViewBinding {
    /**
     * This root is the view passed to bind, cast to LinearLayout, and is not itself looked up by
     * id.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bound under grid_recycler but typed as PullListView, so the layout must declare that class
     * or a subclass for this id.
     */
    @NonNull
    public final PullListView gridRecycler;
    @NonNull
    public final PullToRefreshLayout pullToRefreshLayout;
    @NonNull
    public final TopBarLayout stickerPackCloudTopBar;
    @NonNull
    public final FrameLayout viewProgress;

    /**
     * Assigns the references unchanged; bind is where their presence is checked.
     */
    public ActivityStickerPackCloudPreviewBinding(@NonNull LinearLayout rootLayout,
            @NonNull PullListView gridRecycler,
            @NonNull PullToRefreshLayout pullToRefreshLayout,
            @NonNull TopBarLayout stickerPackCloudTopBar, @NonNull FrameLayout viewProgress) {
        this.rootLayout = rootLayout;
        this.gridRecycler = gridRecycler;
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.stickerPackCloudTopBar = stickerPackCloudTopBar;
        this.viewProgress = viewProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityStickerPackCloudPreviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent leaves the root without the layout_ attributes from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStickerPackCloudPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; the attach is done separately so bind
        // receives the inflated root.
        View root = inflater.inflate(R.layout.activity_sticker_pack_cloud_preview, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStickerPackCloudPreviewBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // Any break exits to the throw below, with id still holding the id that was not found.
        missingId:
        {
            id = R.id.grid_recycler;
            // Searches beneath rootView; a matching view of another class throws
            // ClassCastException on this assignment.
            PullListView gridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gridRecycler == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_layout;
            PullToRefreshLayout pullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshLayout == null) {
                break missingId;
            }

            id = R.id.sticker_pack_cloud_top_bar;
            TopBarLayout stickerPackCloudTopBar = ViewBindings.findChildViewById(rootView, id);
            if (stickerPackCloudTopBar == null) {
                break missingId;
            }

            id = R.id.view_progress;
            FrameLayout viewProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewProgress == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all four
            // child lookups have passed.
            return new ActivityStickerPackCloudPreviewBinding((LinearLayout) rootView, gridRecycler,
                    pullToRefreshLayout, stickerPackCloudTopBar, viewProgress);
        }
        // Converts the integer id to a name such as one ending in id/view_progress, so the message
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
