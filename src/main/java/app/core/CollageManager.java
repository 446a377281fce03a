/*
 * A lazily created singleton that maps each picker screen to its chosen images. The count sums the
 * images over every registered screen.
 */
package app.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The images chosen for a collage, kept for each picker screen until that screen unregisters.
 */
public class CollageManager {
    private static CollageManager instance;
    /**
     * Keyed by the activity itself. An entry holds its activity until unregister is called, so
     * each screen must unregister when it goes away.
     */
    private final Map<Activity, List<ImageItem>> selections = new HashMap<>();

    public static synchronized CollageManager getInstance() {
        if (instance == null) {
            instance = new CollageManager();
        }
        return instance;
    }

    public int getSelectedCount() {
        int count = 0;
        for (List<ImageItem> items : selections.values()) {
            count += items.size();
        }
        return count;
    }

    public void unregister(Activity activity) {
        selections.remove(activity);
    }
}
