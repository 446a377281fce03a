/*
 * A horizontal seek bar view: it inflates its layout into itself, stores the two-way seek bar in
 * the inherited seekBar field and sets its progress back to 0 on request. Every touch is reported
 * as intercepted, and no XML attributes are read.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.TwoWaysRangeSeekBar;

public class DegreeSeekerView extends BaseProgressView {

	public DegreeSeekerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// initLayout must run first because it assigns seekBar.
		initLayout(context);
		readAttributes(context, attrs);

	}

	private void initLayout(Context context) {
		LayoutInflater.from(context).inflate(
				R.layout.degree_horizontal_layout, this);

		seekBar = (TwoWaysRangeSeekBar) findViewById(R.id.horizontal_seeker_bar);
		seekBar.invalidate();
	}

	public void resetProgress() {
		seekBar.setProgress(0);
	}
	
	private void readAttributes(Context context, AttributeSet attrs) {
	}

	/**
	 * Always true, whatever the view or event.
	 */
	public boolean interceptTouch(View v, MotionEvent touchEvent) {
		return true;
	}
}
