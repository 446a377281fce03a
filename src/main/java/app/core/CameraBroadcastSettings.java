/*
 * Stores a camera broadcast configuration and display counters in a private SharedPreferences file
 * that is opened once, when the class first loads. saveConfig writes the switch, the interval and
 * the per-day limit from a JSON string, and the getters read them back with the same defaults. The
 * last show time and today's show count are kept through their own setters.
 */
package app.core;

import android.content.SharedPreferences;

import com.pritenia.photo.photowonder.MainApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraBroadcastSettings
{
  private static final String PREFS_NAME = "camera_broadcast";
  private static final String KEY_SWITCH = "switch";
  private static final String KEY_INTERVAL = "interval";
  private static final int DEFAULT_INTERVAL = 24;
  private static final String KEY_MAX_SHOW_PER_DAY = "max_show_per_day";
  private static final int DEFAULT_MAX_SHOW = 1;
  private static final String KEY_SHOW_LAST_TIME = "show_last_time";
  private static final String KEY_SHOW_TIMES_TODAY = "show_times_today";
  private static final String LOG_TAG = "CameraBroadcastParse";
  private static final Boolean DEFAULT_SWITCH = Boolean.TRUE;
  /**
   * Opened in a static initializer, so MainApplication.getInstance() must already return the
   * application before any member of this class is used.
   */
  private static SharedPreferences prefs = MainApplication.getInstance().getSharedPreferences("camera_broadcast", 0);
  
  public static int getInterval()
  {
    return prefs.getInt("interval", DEFAULT_INTERVAL);
  }
  
  public static int getMaxShowPerDay()
  {
    return prefs.getInt("max_show_per_day", DEFAULT_MAX_SHOW);
  }
  
  public static long getShowLastTime()
  {
    return prefs.getLong("show_last_time", 0L);
  }
  
  public static int getShowTimesToday()
  {
    return prefs.getInt("show_times_today", 0);
  }
  
  public static boolean isEnabled()
  {
    return prefs.getBoolean("switch", DEFAULT_SWITCH.booleanValue());
  }
  
  /**
   * Keys absent from the JSON are written with their defaults, not left unchanged: {"interval":12}
   * stores switch true, interval 12 and limit 1. Malformed JSON throws before the edit, so nothing
   * is written.
   */
  public static void saveConfig(String json)
  {
    try
    {
      JSONObject config = new JSONObject(json);
      prefs.edit().putBoolean("switch", config.optBoolean("switch", DEFAULT_SWITCH.booleanValue())).putInt("interval", config.optInt("interval", DEFAULT_INTERVAL)).putInt("max_show_per_day", config.optInt("max_show_per_day", DEFAULT_MAX_SHOW)).apply();
    }
    catch (JSONException e) {}
  }
  
  public static void setShowLastTime(long time)
  {
    prefs.edit().putLong("show_last_time", time).apply();
  }
  
  public static void setShowTimesToday(int times)
  {
    prefs.edit().putInt("show_times_today", times).apply();
  }
}
