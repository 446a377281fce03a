/*
 * Builds a result-page card that shows the saved image and up to three share buttons taken from
 * ShareItemFactory. Pressing a button starts the send-share screen through a view intent that
 * carries the image uri, the texts and the item's share id. The card is offered only when an image
 * uri exists. Its view is inflated once and reused.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.databinding.ResultPageSaveAndShareCardLayoutBinding;
import com.pritenia.photo.photowonder.databinding.ResultPageShareItemLayoutBinding;

import java.util.List;

/**
 * Result page card with the saved image and up to three share items; an item sends the image
 * through the in-app send-share link, as the single result page does.
 */
public class ShareCardItem extends BaseCardItem {
    private final Activity activity;
    private final Uri shareUri;
    private final String shareUrl;
    private final String shareText;
    private final String shareTitle;
    private final String shareDesc;
    private View rootView;

    public ShareCardItem(Activity activity, int activityEnter, Uri shareUri, String shareUrl, String shareText,
                         String shareTitle, String shareDesc) {
        super(activity);
        this.activity = activity;
        this.shareUri = shareUri;
        this.shareUrl = shareUrl;
        this.shareText = shareText;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // The view is built once; later calls return the same instance and ignore the new
        // inflater.
        if (rootView != null) {
            return rootView;
        }
        ResultPageSaveAndShareCardLayoutBinding binding = ResultPageSaveAndShareCardLayoutBinding.inflate(inflater);
        rootView = binding.getRoot();
        // Skipping the memory cache makes each load read the uri again instead of reusing a cached
        // bitmap.
        Glide.with(activity).applyDefaultRequestOptions(new RequestOptions().skipMemoryCache(true))
                .load(shareUri).into(binding.saveImg);

        ResultPageShareItemLayoutBinding[] slots = {binding.shareItem1, binding.shareItem2, binding.shareItem3};
        List<ShareHandlerBase> items = ShareItemFactory.getShareItems(activity);
        // Slots beyond the available items are hidden. Example: two items fill slots 1 and 2 and
        // hide slot 3; five items use only the first three.
        for (int i = 0; i < slots.length; i++) {
            if (i >= items.size()) {
                slots[i].getRoot().setVisibility(View.GONE);
                continue;
            }
            final ShareHandlerBase item = items.get(i);
            slots[i].tableIcon.setImageResource(item.getIconResId());
            // The title is a TextView added over the slot, filling it with match_parent sizes
            // (-1).
            TextView word = new TextView(activity, null, 0, R.style.button_word);
            word.setText(item.getTitleResId());
            slots[i].getRoot().addView(word, new FrameLayout.LayoutParams(-1, -1));
            slots[i].getRoot().setOnClickListener(v -> sendShare(item));
        }
        return rootView;
    }

    @Override
    public boolean isAvailable() {
        // sendShare calls shareUri.toString, so the card must be used only when this returns true.
        return shareUri != null;
    }

    private void sendShare(ShareHandlerBase item) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ShareConstants.SHARE_ACTION_URI));
        Bundle extras = new Bundle();
        extras.putString("ShareURI", shareUri.toString());
        // The link fields are sent only with a non-empty url; otherwise just the image and the
        // text go out.
        if (!TextUtils.isEmpty(shareUrl)) {
            extras.putString("shareUrl", shareUrl);
            extras.putString("shareTitle", shareTitle);
            extras.putString("shareDesc", shareDesc);
        }
        extras.putString("ShareText", shareText);
        extras.putBoolean("full_screen", true);
        extras.putInt("ShareID", item.getShareId());
        intent.putExtras(extras);
        // Request code 100 lets the host activity recognise the share result.
        activity.startActivityForResult(intent, 100);
    }
}
