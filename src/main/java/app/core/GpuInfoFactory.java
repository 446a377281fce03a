/*
 * Lazy singleton. getInfo reads the watermark setting again on every call, so a changed setting
 * shows up in the next GpuInfo.
 */
package app.core;

import android.content.Context;

/**
 * Hands out the render info for the current settings.
 */
public class GpuInfoFactory {
    private static GpuInfoFactory instance;

    public static synchronized GpuInfoFactory getInstance(Context context) {
        if (instance == null) {
            instance = new GpuInfoFactory();
        }
        return instance;
    }

    public GpuInfo getInfo() {
        return new GpuInfo(SettingUtil.getMotuWatermark());
    }
}
