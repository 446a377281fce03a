package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.databinding.DesignLayoutSnackbarBinding;

/**
 * An effect's intro message: a snackbar bar (design_layout_snackbar) added to the editor's
 * snackbar container by start() and removed by release() or, for a positive duration, after it.
 */
public class SoundPlayer {
    private final ViewGroup parent;
    private final View bar;
    private final int duration;

    private SoundPlayer(ViewGroup parent, int textRes, int duration) {
        this.parent = parent;
        this.duration = duration;
        bar = DesignLayoutSnackbarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        ((TextView) bar.findViewById(R.id.snackbar_text)).setText(textRes);
        bar.setOnClickListener(v -> release());
    }

    /** duration in ms; -1 keeps the message until release or a tap on it. */
    public static SoundPlayer create(View parent, int textRes, int duration, int type) {
        return new SoundPlayer((ViewGroup) parent, textRes, duration);
    }

    public void start() {
        parent.addView(bar);
        if (duration > 0) {
            bar.postDelayed(this::release, duration);
        }
    }

    public void release() {
        parent.removeView(bar);
    }
}
