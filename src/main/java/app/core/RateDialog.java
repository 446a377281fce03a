/*
 * Shows a rating prompt. The like choice opens the store page, sends the go-rate local broadcast
 * and starts the rate guide. The dislike choice swaps the grade view for a feedback form. Every
 * choice is logged under the re_dg event with its own rd_ac action.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.databinding.RateDialogLayoutBinding;
import com.pritenia.photo.resultpage.rate.RateGuideActivity;
import com.pritenia.photo.utils.RateManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks whether the user likes the app: like opens the store page with the rate guide on top;
 * dislike turns the dialog into a feedback form.
 */
public class RateDialog extends Dialog {
    private final Activity activity;
    private final RateDialogLayoutBinding binding;

    public RateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = RateDialogLayoutBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());

        // Only the grade view is visible at first; onDislike reveals the feedback form.
        binding.feedbackLayout.setVisibility(View.GONE);
        binding.closeImage.setOnClickListener(v -> dismiss());
        binding.feedbackCloseImage.setOnClickListener(v -> dismiss());
        binding.likeImage.setOnClickListener(v -> onLike());
        binding.likeText.setOnClickListener(v -> onLike());
        binding.dislikeImage.setOnClickListener(v -> onDislike());
        binding.dislikeText.setOnClickListener(v -> onDislike());
        binding.feedbackButton.setOnClickListener(v -> onFeedback());
    }

    private void onLike() {
        report("rd_ac_lk", null);
        GlobalConfig.setRcHasClick(true);
        // The click flag is stored and the dialog closed before the store is tried, so both happen
        // even if the store cannot open.
        dismiss();
        try {
            // All three steps share one try. If the store intent cannot start, no broadcast is
            // sent, the guide does not open, and a toast says no market was found.
            activity.startActivity(RateManager.getRateIntent(activity));
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(RateManager.ACTION_GO_RATE));
            RateGuideActivity.start(activity);
        } catch (Exception e) {
            ToastUtil.show(R.string.mark_dialog_market_not_found);
        }
    }

    private void onDislike() {
        report("rd_ac_dlk", null);
        binding.gradeLayout.setVisibility(View.GONE);
        binding.feedbackLayout.setVisibility(View.VISIBLE);
    }

    private void onFeedback() {
        // The feedback text and the mail are joined by one space; two empty fields still give a
        // single space.
        report("rd_ac_fb", binding.feedbackContentEdit.getText() + " " + binding.mailEdit.getText());
        dismiss();
    }

    private void report(String action, String content) {
        JSONObject json = new JSONObject();
        // A JSON error is printed, and the event is still sent with whatever was put.
        try {
            json.put("rd_ac", action);
            if (content != null) {
                json.put("content", content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.getInstance(activity).reportJson("re_dg", json);
    }
}
