/*
 * Mutable holder for one crop job: source path, mode, output height and width, file name, target
 * view, scale type and label.
 */
package app.core;

import android.widget.ImageView;

public class CropInfo {
    public String filePath;
    public int mode;
    public int outHeight;
    public int outWidth;
    public String fileName;
    public ImageView imageView;
    public ImageView.ScaleType scaleType;
    public String label;
}
