/*
 * Keeps a crash state in the private "SETTING" preferences under the "CRASH" key. clearCrashFlag
 * writes 0, handleCrash writes 1 and then tries to save the controller's bitmap to the temp
 * directory, and markCrashAndKill writes a given state and ends the process. init must run before
 * handleCrash, which reads the stored application context. getCrashFlag returns 0 when nothing was
 * stored.
 */
package app.core;

import android.content.Context;

import com.pritenia.lib.exception.OtherException;
import com.pritenia.lib.exception.SDCardFullException;

import java.io.IOException;

public class CrashHelper {
    public static final String CRASH_KEY = "CRASH";
    private static Context appContext;
    public static final int STATE_CRASHED = 2;
    public static final int STATE_FIFTH = 5;
    public static final int STATE_FOURTH = 4;
    public static final int STATE_THIRD = 3;
    public static final String SETTING_NAME = "SETTING";
    public static final int STATE_SAVING = 1;
    public static void clearCrashFlag(Context context) {
        context.getSharedPreferences("SETTING", 0)
            .edit()
            .putInt("CRASH", 0)
            .commit();
    }
    public static int getCrashFlag(Context context) {
        return context.getSharedPreferences("SETTING", 0).getInt("CRASH", 0);
    }
    public static void handleCrash(PhotoTouchController controller) {
        try {
            // The flag is stored before the save, so if saving brings the process down, the stored
            // 1 remains.
            appContext.getSharedPreferences("SETTING", 0)
                .edit()
                .putInt("CRASH", 1)
                .commit();
            LogUploader.save(
                appContext,
                controller.getBitmap(),
                StoragePaths.getTempDir(),
                "crash_save",
                1,
                100
            );
        } catch (IOException e) {
            e.printStackTrace();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (NullPointerException e) {
            e.printStackTrace();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (OtherException e) {
            android.os.Process.killProcess(android.os.Process.myPid());
            e.printStackTrace();
        } catch (SDCardFullException e) {
            android.os.Process.killProcess(android.os.Process.myPid());
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
    public static void markCrashAndKill(Context context, int state) {
        context.getSharedPreferences("SETTING", 0)
            .edit()
            .putInt("CRASH", state)
            .commit();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
