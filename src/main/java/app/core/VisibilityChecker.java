/*
 * A single test, so callers can supply their own rule for being on screen.
 */
package app.core;

import android.view.View;

/**
 * Tells whether a view is on screen; HorizontalReportHelper asks it before logging a show event.
 */
public interface VisibilityChecker {
    boolean isVisible(View view);
}
