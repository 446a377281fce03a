/*
 * Inflates the layout into itself when built, then only forwards to the binding: it sets the label
 * and the seek bar type and hands the seek bar layout and the button to callers.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pritenia.photo.layout.DegreeBarLayout;
import com.pritenia.photo.photowonder.databinding.BeautifySeekLayoutBinding;

/**
 * An effect's settings panel (beautify_seek_layout): a label, the brush-size seek bar layout and
 * a button.
 */
public class ToolPanel extends FrameLayout {
    private final BeautifySeekLayoutBinding binding;

    public ToolPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views children of this FrameLayout at once.
        binding = BeautifySeekLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setBeautifyLabel(int resId) {
        binding.label.setText(resId);
    }

    /** true shows the small seek bar, false the normal one. */
    public void setSeekbarType(boolean small) {
        binding.degreeLayout.setType(small);
    }

    public DegreeBarLayout getSeekBarLayout() {
        return binding.degreeLayout;
    }

    public Button getButton() {
        return binding.moveOnlyButton;
    }
}
