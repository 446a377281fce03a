/*
 * A fragment dialog that reads its texts from the argument bundle and reports a button tap to an
 * optional callback. The owner sets the callback after creating the dialog. It is a plain field,
 * so it is not restored if the system recreates the fragment.
 */
package app.core;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.pritenia.photo.photowonder.databinding.CommonConfirmDialogBinding;

/**
 * Two-button dialog (common_confirm_dialog). Arguments: title, info, left_button, right_button; the
 * left button calls onConfirm, the right one onCancel.
 */
public class ConfirmDialog extends DialogFragment {
    private Callback callback;

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonConfirmDialogBinding binding = CommonConfirmDialogBinding.inflate(inflater, container, false);
        // With no arguments an empty bundle is read, so title and info end up empty instead of
        // failing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        binding.dialogTitle.setText(args.getString("title"));
        binding.dialogInfo.setText(args.getString("info"));
        // An empty or absent button label keeps the layout's own text.
        if (!TextUtils.isEmpty(args.getString("left_button"))) {
            binding.btnLeft.setText(args.getString("left_button"));
        }
        if (!TextUtils.isEmpty(args.getString("right_button"))) {
            binding.btnRight.setText(args.getString("right_button"));
        }
        // Neither button dismisses the dialog here; closing it is left to the callback.
        binding.btnLeft.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm();
            }
        });
        binding.btnRight.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
        return binding.getRoot();
    }

    /** Inflated without a parent, the layout's 280dp width is dropped; the window gets it here. */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the width is applied again whenever the dialog comes back.
        getDialog().getWindow().setLayout(DensityUtil.dp2px(280), WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
