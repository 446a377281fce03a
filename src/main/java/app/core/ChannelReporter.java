/*
 * Reads the channel and two user flags from GlobalConfig, either returning the channel name with a
 * fallback or logging the three values as one analytics event.
 */
package app.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelReporter {
    private static final String KEY_STATUS = "cds_status";
    private static final String KEY_LO = "lo";
    private static final String KEY_CHAN = "chan";
    private static final String KEY_CO = "co";
    private static final String TAG = "ChannelUtils";

    @NonNull
    public static String getChannelName() {
        String chan = GlobalConfig.getClChan();
        // A null or empty channel yields the placeholder, so this never returns null.
        if (TextUtils.isEmpty(chan)) {
            return "Empty Channel";
        }
        return chan;
    }

    public static void reportStatus(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_LO, GlobalConfig.isOrganUser());
            json.put(KEY_CHAN, GlobalConfig.getClChan());
            json.put(KEY_CO, GlobalConfig.isClOrganUser());
            // Sent under the event name cds_status; a JSONException skips the event without
            // logging.
            Analytics.getInstance(context).logEvent(KEY_STATUS, json);
        } catch (JSONException e) {
        }
    }
}
