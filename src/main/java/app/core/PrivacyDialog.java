/*
 * Shows a consent dialog that cannot be cancelled. Its agree and disagree buttons close it and
 * then call the Callback. Two clickable bracketed titles in one text view call the
 * LinkClickListener. The Builder fills a single PrivacyDialog instance. The listeners are read at
 * click time, so a listener set after show still takes effect, and a tap with no listener does
 * nothing.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.databinding.RetouchAgreementDialogBinding;

/**
 * The privacy consent dialog: agree or disagree, with links to the privacy policy and the user
 * agreement. It cannot be cancelled; one of the two buttons must be pressed.
 */
public class PrivacyDialog {

    public interface Callback {
        void onAgree();

        void onDisagree();
    }

    public interface LinkClickListener {
        void onPrivacyPolicyClick();

        void onUserAgreementClick();
    }

    private Callback callback;
    private LinkClickListener linkClickListener;

    public void show(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps cannot close it, so the user must pick one of the buttons.
        dialog.setCancelable(false);
        RetouchAgreementDialogBinding binding = RetouchAgreementDialogBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        // Both links live in one spannable string: the privacy title, two spaces, then the
        // agreement title.
        SpannableStringBuilder links = new SpannableStringBuilder();
        appendLink(links, activity.getString(R.string.private_policy_text), new Runnable() {
            @Override
            public void run() {
                if (linkClickListener != null) {
                    linkClickListener.onPrivacyPolicyClick();
                }
            }
        });
        links.append("  ");
        appendLink(links, activity.getString(R.string.user_agreement_text), new Runnable() {
            @Override
            public void run() {
                if (linkClickListener != null) {
                    linkClickListener.onUserAgreementClick();
                }
            }
        });
        binding.linkText.setText(links);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        binding.linkText.setMovementMethod(LinkMovementMethod.getInstance());

        binding.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For both buttons, the dialog is closed before the callback runs.
                dialog.dismiss();
                if (callback != null) {
                    callback.onAgree();
                }
            }
        });
        binding.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onDisagree();
                }
            }
        });
        dialog.show();
    }

    /**
     * Wraps the title in brackets and spans the whole bracketed run. Example: on empty text with a
     * 4-character title, start is 0 and the span covers 0 to 6; the next link then starts after
     * the two spaces.
     */
    private static void appendLink(SpannableStringBuilder text, String title, final Runnable action) {
        int start = text.length();
        text.append("《").append(title).append("》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.run();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class Builder {
        /**
         * One instance per builder: build returns that instance each time, so setter calls made
         * after build still change the dialog already built.
         */
        private final PrivacyDialog dialog = new PrivacyDialog();

        public Builder setCallback(Callback callback) {
            dialog.callback = callback;
            return this;
        }

        public Builder setLinkClickListener(LinkClickListener listener) {
            dialog.linkClickListener = listener;
            return this;
        }

        public PrivacyDialog build() {
            return dialog;
        }
    }
}
