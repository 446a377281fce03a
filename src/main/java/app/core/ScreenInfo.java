package app.core;

/**
 * Screen size in pixels, read once from the display metrics when first used.
 */
public class ScreenInfo {
    public static int screenWidth = ScreenUtil.getScreenWidth();
    public static int screenHeight = ScreenUtil.getScreenHeight();
}
