package app.core;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A short message bar laid over the given container (a CoordinatorLayout or FrameLayout) at its
 * top, removed again after its duration.
 */
public class SnackbarUtil {
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    private final ViewGroup parent;
    private final TextView bar;
    private final int duration;

    private SnackbarUtil(ViewGroup parent, TextView bar, int duration) {
        this.parent = parent;
        this.bar = bar;
        this.duration = duration;
    }

    public static SnackbarUtil make(View view, int textRes, int textColor, int duration) {
        ViewGroup parent = (ViewGroup) view;
        TextView bar = new TextView(view.getContext());
        bar.setText(textRes);
        bar.setTextColor(textColor);
        bar.setBackgroundColor(0xcc000000);
        bar.setGravity(Gravity.CENTER);
        int padding = (int) (12 * view.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        return new SnackbarUtil(parent, bar, duration);
    }

    public void show() {
        parent.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.postDelayed(this::dismiss, duration == LENGTH_LONG ? 2750 : 1500);
    }

    public void dismiss() {
        parent.removeView(bar);
    }
}
