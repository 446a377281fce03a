/*
 * Logs an analytics event each time a view goes from hidden to visible, by asking the
 * VisibilityChecker on every report() call and comparing the answer with the last remembered
 * state. The event carries the item position as "s" + position, so position 3 sends "s3". reset()
 * clears the remembered state so the next visible report logs again.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.pritenia.photo.photowonder.MainApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class HorizontalReportHelper {
    private static final String TAG = "HorizontalReportHelper";

    private Context context;
    private VisibilityChecker visibilityChecker;
    private Object target;
    private int position;
    private View view;

    private boolean visible;

    public HorizontalReportHelper(VisibilityChecker checker, Object target, View view, int position) {
        context = MainApplication.getInstance();
        visibilityChecker = checker;
        this.target = target;
        this.view = view;
        this.position = position;
    }

    public void report() {
        boolean isVisible = visibilityChecker.isVisible(view);
        // Only a hidden-to-visible change logs. Repeated visible calls and visible-to-hidden
        // changes just update the flag, and a null target stops the event from being sent.
        if (visible != isVisible) {
            visible = isVisible;
            if (visible && target != null) {
                JSONObject json = new JSONObject();
                try {
                    json.put("gridro_top_show", "s"+position);
                    Analytics.getInstance(context).logEvent("spgr", json);
                } catch (JSONException e) {
                }
            }
        }
    }

    public void reset() {
        visible = false;
    }
}
