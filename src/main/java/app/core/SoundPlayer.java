/*
 * Builds the bar once: the inflated layout with its text set and a tap listener that removes it.
 * start() attaches it to the parent and, unless the duration is -2, schedules release() on the bar
 * itself; release() detaches it.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.databinding.DesignLayoutSnackbarBinding;

/**
 * An effect's intro message: a snackbar bar (design_layout_snackbar) added to the editor's
 * snackbar container by start() and removed by release(), a tap on it, or when its duration ends.
 */
public class SoundPlayer {
    private final ViewGroup parent;
    private final View bar;
    private final int duration;

    private SoundPlayer(ViewGroup parent, int textRes, int duration) {
        this.parent = parent;
        this.duration = duration;
        // Not attached here; start() adds it, while the parent still supplies its layout params.
        bar = DesignLayoutSnackbarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        ((TextView) bar.findViewById(R.id.snackbar_text)).setText(textRes);
        bar.setOnClickListener(v -> release());
    }

    /** duration as a snackbar's: -2 keeps the message, -1 short, 0 long, a positive value in ms. */
    public static SoundPlayer create(View parent, int textRes, int duration, int type) {
        return new SoundPlayer((ViewGroup) parent, textRes, duration);
    }

    public void start() {
        parent.addView(bar);
        if (duration != -2) {
            // -1 waits 1500 ms, 0 waits 2750 ms, any other value that many ms; e.g. 4000 removes
            // the bar after 4 s.
            bar.postDelayed(this::release, duration == -1 ? 1500 : duration == 0 ? 2750 : duration);
        }
    }

    public void release() {
        parent.removeView(bar);
    }
}
