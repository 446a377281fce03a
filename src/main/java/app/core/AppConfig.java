package app.core;

/**
 * App-wide constants.
 */
public class AppConfig {
    /** The application id (the manifest's package): forwarded deep links stay inside it. */
    public static final String PACKAGE_NAME = "com.pritenia.erase.photo.clonestamp";
}
