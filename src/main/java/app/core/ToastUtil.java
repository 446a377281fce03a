/*
 * Every method funnels into show(String) or showLong, which cancel the toast kept in the static
 * field before creating and keeping the new one; the alias names all give a short toast.
 */
package app.core;

import android.widget.Toast;

import com.pritenia.photo.photowonder.MainApplication;

/**
 * Shows one toast at a time on the application context; a new toast replaces the one showing.
 */
public class ToastUtil {
    /**
     * The toast last shown, or null once cancel() ran.
     */
    private static Toast toast;

    public static void show(String text) {
        cancel();
        toast = Toast.makeText(MainApplication.getInstance(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(int resId) {
        // Resolves the resource to text first, so it takes the same cancel-then-show path.
        show(MainApplication.getInstance().getString(resId));
    }

    public static void showLong(int resId) {
        cancel();
        // Passes the resource id directly with LENGTH_LONG, the only long path here.
        toast = Toast.makeText(MainApplication.getInstance(), resId, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showText(String text) {
        show(text);
    }

    /**
     * This and the aliases below all reach show(int) and a short toast.
     */
    public static void showRes(int resId) {
        show(resId);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showTip(int resId) {
        show(resId);
    }

    public static void showWarning(int resId) {
        show(resId);
    }

    public static void showError(int resId) {
        show(resId);
    }

    public static void showErrorToast(int resId) {
        show(resId);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
