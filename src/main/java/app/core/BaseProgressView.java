/*
 * The constructor leaves seekBar null, so a subclass must assign it before getSeekBar is used;
 * callers can also reach the public field directly.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pritenia.photo.view.TwoWaysRangeSeekBar;

/**
 * A layout holding one seek bar, the one subclasses show.
 */
public class BaseProgressView extends RelativeLayout {
    public TwoWaysRangeSeekBar seekBar;

    public BaseProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoWaysRangeSeekBar getSeekBar() {
        return seekBar;
    }
}
