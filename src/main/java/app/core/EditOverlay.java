package app.core;

/**
 * An overlay drawn over the edited image; PhotoTouchController holds one slot for it.
 */
public interface EditOverlay {
}
