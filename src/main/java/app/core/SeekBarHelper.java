/*
 * Sets the panel's seek bar to a range of 0 to 100 and routes its events to one ProgressListener:
 * user drags report radius previews, and releasing the thumb reports the final value.
 */
package app.core;

import android.widget.SeekBar;

/**
 * Connects a tool panel's seek bar to an effect: while the user drags, the effect previews the
 * radius; when the drag ends it gets the final progress.
 */
public class SeekBarHelper implements SeekBar.OnSeekBarChangeListener {
    public interface ProgressListener {
        void onProgressChanged(int progress, boolean fromUser);

        void onRadiusChanged(int progress);
    }

    private final ProgressListener listener;

    public SeekBarHelper(ToolPanel panel, ProgressListener listener, int progress, boolean enabled) {
        this.listener = listener;
        SeekBar seekBar = panel.getSeekBarLayout().getSeekBar();
        seekBar.setMax(100);
        // Set before the listener is attached, so this initial progress triggers no callback.
        seekBar.setProgress(progress);
        seekBar.setEnabled(enabled);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic changes are ignored; only drags reach onRadiusChanged.
        if (fromUser) {
            listener.onRadiusChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Always passes true, since the drag that just ended came from the user.
        listener.onProgressChanged(seekBar.getProgress(), true);
    }
}
