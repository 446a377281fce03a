/*
 * Shows the rate guide layout in a titleless dialog; it adds no buttons or listeners, so whoever
 * creates it decides when to show and close it.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.pritenia.photo.photowonder.databinding.RateGuideDialogLayoutBinding;

/**
 * Hint shown over the store page: tap five stars to rate.
 */
public class RateGuideDialog extends Dialog {

    public RateGuideDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(RateGuideDialogLayoutBinding.inflate(activity.getLayoutInflater()).getRoot());
    }
}
