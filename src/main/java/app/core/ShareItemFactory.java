package app.core;

import android.app.Activity;

import com.pritenia.erase.photo.clonestamp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * the model of resources ids,names,handlerclass to create list of share items.
 */
public class ShareItemFactory {

    /**
     * Passing -1 for both ids selects the type's default icon and title.
     */
    public static ShareHandlerBase create(int type, Activity activity) {
        return createWithResources(type, activity, -1, -1);
    }

    /**
     * Returns null for any type other than 9, 7 or 20, so callers must check.
     */
    public static ShareHandlerBase createWithResources(
            final int type,
            final Activity activity,
            final int iconResId,
            final int textResId
    ) {
        ShareHandlerBase item = null;
        switch (type) {
            case ShareConstants.SHARE_MORE:
                // "more"
                item = new SystemShareHandler(activity);
                break;

            case ShareConstants.SHARE_FACEBOOK:
                item = new FacebookShareItem(activity);
                break;

            case ShareConstants.SHARE_INSTAGRAM:
                item = new InstagramShare();
                break;

            default:
                break;
        }

        // The type is set first because applyResources reads it back to pick defaults.
        if (item != null) {
            item.setType(type);
            applyResources(item, iconResId, textResId);
        }

        return item;
    }

    /**
     * to set item icon and text, use default resource according to its social type
     * if either of the icon or text is absent (-1)
     *
     * @param item   the item to set resource of
     * @param icon   the icon res id, -1 means not specified
     * @param textId the text res id, -1 means not specified
     */
    private static void applyResources(
            final ShareHandlerBase item,
            final int icon,
            final int textId
    ) {
        // If either id is -1, both icon and title fall back to the type's defaults, and the other
        // supplied id is ignored.
        if (icon == -1 || textId == -1) {
            // use default
            int type = item.getShareId();
            switch (type) {
                case ShareConstants.SHARE_MORE:
                    item.setIconResId(R.drawable.save_share_more);
                    item.setTitleResId(R.string.share_more);
                    break;

                case ShareConstants.SHARE_FACEBOOK:
                    item.setIconResId(R.drawable.save_share_facebook);
                    item.setTitleResId(R.string.share_facebook);
                    break;

                case ShareConstants.SHARE_INSTAGRAM:
                    item.setIconResId(R.drawable.save_share_instagram);
                    item.setTitleResId(R.string.share_instagram);
                    break;

                default:
                    break;
            }
        } else {
            // use specified resources
            item.setIconResId(icon);
            item.setTitleResId(textId);
        }
    }

    /**
     * The list is empty when the activity is unavailable; otherwise it holds only the type 9 item.
     */
    public static List<ShareHandlerBase> getShareItems(final Activity activity) {
        List<ShareHandlerBase> data = new ArrayList<>();

        if (ActivityUtils.isAvailable(activity)) {
            data.add(create(ShareConstants.SHARE_MORE, activity));
        }
        return data;
    }
}
