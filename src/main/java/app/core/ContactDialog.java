/*
 * A fragment dialog that takes all its texts from the argument bundle and has no callback; its
 * only action is to close itself.
 */
package app.core;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.pritenia.photo.photowonder.databinding.CommonAlertDialogBinding;

/**
 * One-button message dialog (common_alert_dialog). Arguments: title, sub_title, button_text; the
 * button closes it.
 */
public class ContactDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonAlertDialogBinding binding = CommonAlertDialogBinding.inflate(inflater, container, false);
        // With no arguments an empty bundle is read, so every text ends up empty instead of
        // failing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        binding.dialogTitle.setText(args.getString("title"));
        binding.dialogSubTitle.setText(args.getString("sub_title"));
        // Unlike ConfirmDialog, there is no fallback here: a missing button_text leaves the button
        // with no label.
        binding.btnOk.setText(args.getString("button_text"));
        binding.btnOk.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    /** Inflated without a parent, the layout's 280dp width is dropped; the window gets it here. */
    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setLayout(DensityUtil.dp2px(280), WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
