package app.core;

/**
 * Process-wide flags set by the screens.
 */
public class AppFlags {
    /** Set when a permission rationale dialog was dismissed. */
    public static boolean permissionDialogDismissed;
    /** Set when the app itself opens one of its own pages. */
    public static boolean internalNavigation;
}
