/*
 * Adds nothing to SeekBar; its one constructor is the two-argument form layout inflation uses.
 */
package com.pritenia.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The editor's seek bar.
 */
public class TwoWaysRangeSeekBar extends SeekBar {
    public TwoWaysRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
