/*
 * Immutable holder for the watermark file path; a null or empty path means the image is saved
 * without a mark.
 */
package app.core;

import android.text.TextUtils;

/**
 * What the saved image is rendered with: the watermark image chosen in the settings, if any.
 */
public class GpuInfo {
    public final String watermarkPath;

    public GpuInfo(String watermarkPath) {
        this.watermarkPath = watermarkPath;
    }

    /** True when no watermark is chosen, so the image is saved as it is. */
    public boolean isDefault() {
        return TextUtils.isEmpty(watermarkPath);
    }
}
