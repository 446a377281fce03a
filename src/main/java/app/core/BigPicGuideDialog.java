/*
 * Builds its content in the constructor through a view binding, so the dialog is ready once
 * created. The caller passes the theme and shows the dialog; the guide button's only action is to
 * dismiss it.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.pritenia.photo.photowonder.databinding.BigPictureGuideDialogBinding;

/**
 * One-time hint on the result page that tapping the image shows it full screen; its button closes it.
 */
public class BigPicGuideDialog extends Dialog {

    public BigPicGuideDialog(Context context, int themeResId) {
        super(context, themeResId);
        BigPictureGuideDialogBinding binding = BigPictureGuideDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.guideButton.setOnClickListener(v -> dismiss());
    }
}
