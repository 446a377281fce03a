/*
 * Tracks whether one target view inside a StartPageScrollView switches between visible and hidden.
 * report returns 0 when visibility is unchanged and RESULT_SHOWN or RESULT_HIDDEN on a change. It
 * logs an analytics event on becoming visible while the stored state is stopped. reset makes the
 * next visible check count as a change.
 */
package app.core;

import android.view.View;

import com.pritenia.photo.photowonder.MainApplication;
import com.pritenia.photo.view.StartPageScrollView;

import org.json.JSONException;
import org.json.JSONObject;

public class ScrollReporter {
    public static final String TAG = "ScrollViewReportHelper";
    public static final int RESULT_SHOWN = 1;
    public static final int RESULT_HIDDEN = 2;
    public static final int STATE_STOPPED = 3;
    public static final int STATE_SCROLLING = 4;
    public static final int STATE_SETTLING = 5;
    private static final int NO_VALUE = -1;
    private boolean visible;
    private View target;
    private int position;
    private int lastState = -1;
    private StartPageScrollView scrollView;

    public ScrollReporter(StartPageScrollView scrollView, View target, int position, int lastState) {
        this.scrollView = scrollView;
        this.target = target;
        this.position = position;
        this.lastState = lastState;
    }

    public int report() {
        boolean visibleNew = this.scrollView.isVisible(this.target);
        if (this.visible == visibleNew) {
            return 0;
        }
        this.visible = visibleNew;
        if (this.visible) {
            // Logging happens only when lastState equals STATE_STOPPED (3). lastState is set once,
            // in the constructor.
            if (this.lastState != 2 && this.lastState == 3) {
                JSONObject param = new JSONObject();
                try {
                    // For position 4 the event is "spgr" with gridsticker_bottom set to "s4". A
                    // JSON failure skips the log but still returns RESULT_SHOWN.
                    param.put("gridsticker_bottom", "s" + this.position);
                    Analytics.getTracker(MainApplication.getInstance()).logEvent("spgr", param);
                } catch (JSONException e) {
                }
            }
            return 1;
        }
        return 2;
    }

    public void reset() {
        this.visible = false;
    }
}
