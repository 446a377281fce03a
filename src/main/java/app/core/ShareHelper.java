package app.core;

/**
 * Share helper of the home screen (the screen only holds a field of this type).
 */
public class ShareHelper {
}
