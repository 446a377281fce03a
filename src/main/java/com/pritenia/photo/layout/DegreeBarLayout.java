/*
 * A compound view that wraps the seek bar inherited from BaseProgressView, an optional label and
 * optional plus/minus buttons, all set up from XML attributes. The degree_layout it inflates holds
 * two bars, normal and small. The inherited seekBar field points at whichever one is shown, and
 * the other is hidden. The constructor must run initViews before applyAttributes, because the
 * attributes act on the inflated views.
 */
package com.pritenia.photo.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;

import app.core.BaseProgressView;

public class DegreeBarLayout extends BaseProgressView {
	private Context context;
	public ImageView plusButton;
	public ImageView minusButton;
	public TextView labelView;
	/**
	 * Tells which bar seekBar refers to. It starts false, matching the degree_bar chosen in
	 * initViews.
	 */
	private boolean smallMode;

	public DegreeBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews(context);
		applyAttributes(context, attrs);
	}

	private void hideButtons() {
		plusButton.setVisibility(GONE);
		minusButton.setVisibility(GONE);
	}

	private void applyAttributes(Context context, AttributeSet attrs) {
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DegreeBarLayout);
		String text = attributes.getString(R.styleable.DegreeBarLayout_degreeB_label);
		setLabel(text);
		smallMode = attributes.getBoolean(R.styleable.DegreeBarLayout_degreeE_small, false);

		if (smallMode) {
			seekBar.setVisibility(GONE);
			seekBar = findViewById(R.id.degree_bar_small);
			seekBar.setVisibility(VISIBLE);
		}

		// getResourceId returns the default 0 when the attribute is missing, so only a positive id
		// sets an icon.
		int plusResId = attributes.getResourceId(R.styleable.DegreeBarLayout_degreeD_plusIcon, 0);
		if (plusResId > 0) {
			plusButton.setImageResource(plusResId);
		} else {
			plusButton.setVisibility(GONE);
		}

		int minusResId = attributes.getResourceId(R.styleable.DegreeBarLayout_degreeC_minusIcon, 0);
		if (minusResId > 0) {
			minusButton.setImageResource(minusResId);
		} else {
			minusButton.setVisibility(GONE);
		}

		// This runs after the icon checks and overrides them. When hideButtons is false,
		// showButtons makes both buttons visible again, including one hidden above for lacking an
		// icon.
		boolean hide = attributes.getBoolean(R.styleable.DegreeBarLayout_degreeA_hideButtons, false);
		if (hide) {
			hideButtons();
		} else {
			showButtons();
		}
	}

	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.degree_layout, this);
		plusButton = findViewById(R.id.plus_button);
		minusButton = findViewById(R.id.minus_button);
		labelView = findViewById(R.id.degree_label);
		seekBar = findViewById(R.id.degree_bar);
		seekBar.invalidate();
		seekBar.setVisibility(VISIBLE);
	}

	private void showButtons() {
		plusButton.setVisibility(VISIBLE);
		minusButton.setVisibility(VISIBLE);
	}

	/**
	 * Acts only on the bar seekBar currently points to; the hidden bar keeps its own progress.
	 */
	public void resetProgress() {
		seekBar.setProgress(0);
	}

	public void setLabel(String label) {
		// A null or whitespace-only label, for example "  ", trims to length 0 and hides the label
		// view.
		if (label == null || label.trim().length() == 0) {
			labelView.setVisibility(GONE);
		} else {
			labelView.setVisibility(VISIBLE);
			labelView.setText(label);
		}
	}

	/**
	 * Returns early when the mode is unchanged. Otherwise it hides the current bar and points
	 * seekBar at the other one, so later calls go to the newly shown bar.
	 */
	public void setType(boolean smallMode) {
		if (smallMode == this.smallMode) {
			return;
		}

		this.smallMode = smallMode;
		if (this.smallMode) {
			seekBar.setVisibility(GONE);
			seekBar = findViewById(R.id.degree_bar_small);
			seekBar.invalidate();
			seekBar.setVisibility(VISIBLE);
		} else {
			seekBar.setVisibility(GONE);
			seekBar = findViewById(R.id.degree_bar);
			seekBar.invalidate();
			seekBar.setVisibility(VISIBLE);
		}
	}

	/**
	 * Treats any id that is zero or negative as "no label" and hides the view.
	 */
	public void setLabel(int resId) {
		if (resId > 0) {
			labelView.setVisibility(VISIBLE);
			labelView.setText(resId);
		} else {
			labelView.setVisibility(GONE);
		}
	}
}
