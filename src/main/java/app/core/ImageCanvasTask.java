/*
 * A BaseImageTask built from a canvas, an image view and a source bitmap. After the base
 * constructor runs, it turns recycling off with setShouldRecycle(false).
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

public class ImageCanvasTask extends BaseImageTask {
    public ImageCanvasTask(Canvas canvas, ImageView imageView, Bitmap sourceImage, boolean isSourceRecycy, UndoRedoQueue undoRedoQueue) {
        super(canvas, imageView, sourceImage, isSourceRecycy, undoRedoQueue);
        setShouldRecycle(false);
    }
}
