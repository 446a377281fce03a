/*
 * Progress view that builds itself from the degree_vertical_layout resource and claims every touch
 * through interceptTouch.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.pritenia.erase.photo.clonestamp.R;

public class DegreeView extends BaseProgressView {
    public DegreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        initAttributes(context, attrs);
    }
    @Override
    public boolean interceptTouch(View targetView, MotionEvent event) {
        // Always true, so every touch is taken by this view regardless of target or event.
        return true;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
    }
    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.degree_vertical_layout, this);
    }
    /**
     * Sets the inherited progressBar back to zero.
     */
    public void reset() {
        progressBar.setProgress(0);
    }
}
