/*
 * Builds a top bar by inflating its binding into this FrameLayout, adding a styled back TextView
 * to the left container, putting a save text in the right container and hiding the title. Clicks
 * on the back and right views are forwarded to listeners that are looked up at click time. The
 * listeners can therefore be set, replaced or cleared with recycle() at any point.
 */
package com.pritenia.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.databinding.TopBarLayoutBinding;

/**
 * A screen's top bar (top_bar_layout): a back button on the left, a title, and a right view that
 * starts as a "save" text.
 */
public class TopBarLayout extends FrameLayout {
    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnRightClickListener {
        void onRightClick();
    }

    private final TopBarLayoutBinding binding;
    private OnBackClickListener backListener;
    private OnRightClickListener rightListener;

    public TopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TopBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // The four-argument constructor takes the view's attributes from the back_word style; the
        // background set next replaces any background the style gave.
        TextView back = new TextView(context, null, 0, R.style.back_word);
        back.setBackgroundResource(R.drawable.top_bar_back);
        back.setOnClickListener(v -> {
            if (backListener != null) {
                backListener.onBackClick();
            }
        });
        binding.leftViewContainer.addView(back);
        setRightView(createTextView(R.string.top_bar_save));
        setTitle(0);
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        backListener = listener;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        rightListener = listener;
    }

    /** 0 hides the title. */
    public void setTitle(int resId) {
        if (resId == 0) {
            binding.title.setVisibility(GONE);
        } else {
            binding.title.setVisibility(VISIBLE);
            binding.title.setText(resId);
        }
    }

    public View createTextView(int resId) {
        TextView text = new TextView(getContext());
        text.setText(resId);
        text.setTextColor(getResources().getColor(R.color.top_bar_text));
        return text;
    }

    /** Replaces the right view; a click on it goes to the right click listener. */
    public void setRightView(View view) {
        // The container holds only the latest view. The click listener set here replaces any
        // listener the caller put on that view earlier.
        binding.rightViewContainer.removeAllViews();
        binding.rightViewContainer.addView(view);
        view.setOnClickListener(v -> {
            if (rightListener != null) {
                rightListener.onRightClick();
            }
        });
    }

    public void recycle() {
        // After this, clicks do nothing and the bar no longer references the listeners.
        backListener = null;
        rightListener = null;
    }
}
