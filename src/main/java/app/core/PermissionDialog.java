/*
 * Builds a titleless dialog from a Builder's settings and binds the message, an optional top icon
 * and a button label into the permission setting layout. Showing the dialog and pressing its
 * button each log an EventKeys.CPR event tagged with the builder's type. Without a type, the event
 * has no type entry. Pressing the button never closes the dialog; that is up to the listener.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.pritenia.photo.photowonder.databinding.PermissionSettingDialogBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Explains a permission the app needs, with one button (retry the request, or open the settings).
 * Showing it and pressing its button are reported with the dialog's permission type.
 */
public class PermissionDialog extends Dialog {

    public interface ButtonListener {
        void onClick();
    }

    private final String type;

    private PermissionDialog(final Builder builder) {
        super(builder.activity);
        // This must run before setContentView, because the platform rejects window feature
        // requests after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        type = builder.type;
        PermissionSettingDialogBinding binding = PermissionSettingDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.content.setText(builder.message);
        // A null icon leaves the text without a drawable; otherwise the resource sits above the
        // text.
        if (builder.icon != null) {
            binding.content.setCompoundDrawablesWithIntrinsicBounds(0, builder.icon, 0, 0);
        }
        // Zero means no label was given, so the layout's own button text stays.
        if (builder.buttonText != 0) {
            binding.saveButton.setText(builder.buttonText);
        }
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged first and then handed to the listener; with no listener it
                // is only logged.
                report(EventKeys.CL_DLG);
                if (builder.listener != null) {
                    builder.listener.onClick();
                }
            }
        });
    }

    @Override
    public void show() {
        // The show event is sent only after the dialog is displayed.
        super.show();
        report(EventKeys.SH_DLG);
    }

    /**
     * Sends the action and the type as one JSON event; a JSONException drops the event.
     */
    private void report(String action) {
        try {
            JSONObject json = new JSONObject();
            json.put(EventKeys.PERMISSION_ACT, action);
            json.put(EventKeys.PERMISSION_TYPE, type);
            Analytics.getInstance(getContext()).logEvent(EventKeys.CPR, json);
        } catch (JSONException e) {
        }
    }

    /**
     * Collects the settings; each setter returns the builder for chaining, and each build call
     * makes a new dialog from the current values.
     */
    public static class Builder {
        private final Activity activity;
        private String message;
        private String type;
        private Integer icon;
        private int buttonText;
        private ButtonListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setIcon(Integer icon) {
            this.icon = icon;
            return this;
        }

        public Builder setButtonText(int buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setButtonListener(ButtonListener listener) {
            this.listener = listener;
            return this;
        }

        public PermissionDialog build() {
            return new PermissionDialog(this);
        }
    }
}
