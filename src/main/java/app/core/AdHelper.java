package app.core;

/**
 * Ad helper of the home and result screens (the screens only hold a field of this type).
 */
public class AdHelper {
}
