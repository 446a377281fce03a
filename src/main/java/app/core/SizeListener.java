package app.core;

/**
 * Callback receiving a width and a height.
 */
public interface SizeListener {
    /**
     * No range is checked here; values arrive as the caller passes them.
     */
    void onSizeChanged(int width, int height);
}
