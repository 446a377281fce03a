/*
 * A blur-mode picker bar with three tappable options (circle, line, global) and a degree seek bar.
 * A tap highlights the chosen option's icon and label, dims the other two, and passes the choice
 * through setType. setType turns the int constant into a BlurType and hands it to the registered
 * listener. The seek bar is handed out as is, for callers to wire up themselves.
 */
package com.pritenia.photo.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;

import app.core.BaseProgressView;

public class BlurBarLayout extends BaseProgressView implements View.OnClickListener {
	private DegreeBarLayout blurSeekBar;
	private ImageView circleImage;
	private TextView circleText;
	private ImageView lineImage;
	private TextView lineText;
	private ImageView globalImage;
	private TextView globalText;

	private ViewGroup circleLayout;
	private ViewGroup lineLayout;
	private ViewGroup globalLayout;

	/**
	 * Stays null until setOnBlurTypeChangeListener is called, so taps made before that only change
	 * the visuals.
	 */
	private OnBlurTypeChangeListener listener;

	/**
	 * Codes accepted by setType, in the same order as BlurType: 0 becomes ByCircle, 1 ByLine and 2
	 * ByGlobal.
	 */
	public static final int BY_CIRCLE = 0;
	public static final int BY_LINE = 1;
	public static final int BY_GLOBAL = 2;

	public interface OnBlurTypeChangeListener {
		void onBlurTypeChanged(BlurType type);
	}

	public enum BlurType {
		ByCircle, ByLine, ByGlobal
	}

	public BlurBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		// With a non-null root, inflate attaches the layout's children to this view and returns
		// this view. So view.findViewById and the bare findViewById calls below search the same
		// tree.
		View view = inflater.inflate(R.layout.blur_bar_layout, this);

		// The layout must declare seekbar_1 as a DegreeBarLayout, or this cast throws
		// ClassCastException.
		blurSeekBar = (DegreeBarLayout) view.findViewById(R.id.seekbar_1);
		circleLayout = (ViewGroup) view.findViewById(R.id.blur_by_circle);
		circleImage = (ImageView) findViewById(R.id.blur_by_circle_img);
		circleText = (TextView) findViewById(R.id.blur_by_circle_text);

		lineLayout = (ViewGroup) view.findViewById(R.id.blur_by_line);
		lineImage = (ImageView) findViewById(R.id.blur_by_line_img);
		lineText = (TextView) findViewById(R.id.blur_by_line_text);

		globalLayout = (ViewGroup) view.findViewById(R.id.blur_by_global);
		globalImage = (ImageView) findViewById(R.id.blur_by_global_img);
		globalText = (TextView) findViewById(R.id.blur_by_global_text);

		circleLayout.setOnClickListener(this);
		lineLayout.setOnClickListener(this);
		globalLayout.setOnClickListener(this);
	}
	
	public DegreeBarLayout getBlurSeekBar() {
		return blurSeekBar;
	}
	

	/**
	 * Looked up on every call rather than cached; it returns null if the inflated layout has no
	 * compare_button.
	 */
	public View getCompareView() {
		return findViewById(R.id.compare_button);
	}

	@Override
	public void onClick(View v) {
		// Each case sets the tapped option to its pressed icon and tint color and resets the other
		// two to normal. This keeps exactly one option looking selected. Only then does it notify
		// through setType. Tapping the already selected option notifies again.
		switch (v.getId()) {
		case R.id.blur_by_circle:
			circleImage.setBackgroundResource(R.drawable.blur_circle_pressed_icon);
			lineImage.setBackgroundResource(R.drawable.blur_line_icon);
			globalImage.setBackgroundResource(R.drawable.blur_global_icon);

			this.circleText.setTextColor(getResources().getColor(R.color.tint_color));
			this.lineText.setTextColor(getResources().getColor(R.color.text_color_white_normal));
			this.globalText.setTextColor(getResources().getColor(R.color.text_color_white_normal));
			setType(BY_CIRCLE);
			break;
		case R.id.blur_by_line:
			circleImage.setBackgroundResource(R.drawable.blur_circle_icon);
			lineImage.setBackgroundResource(R.drawable.blur_line_pressed_icon);
			globalImage.setBackgroundResource(R.drawable.blur_global_icon);

			this.circleText.setTextColor(getResources().getColor(R.color.text_color_white_normal));
			this.lineText.setTextColor(getResources().getColor(R.color.tint_color));
			this.globalText.setTextColor(getResources().getColor(R.color.text_color_white_normal));
			setType(BY_LINE);
			break;
		case R.id.blur_by_global:
			circleImage.setBackgroundResource(R.drawable.blur_circle_icon);
			lineImage.setBackgroundResource(R.drawable.blur_line_icon);
			globalImage.setBackgroundResource(R.drawable.blur_global_pressed_icon);

			this.circleText.setTextColor(getResources().getColor(R.color.text_color_white_normal));
			this.lineText.setTextColor(getResources().getColor(R.color.text_color_white_normal));
			this.globalText.setTextColor(getResources().getColor(R.color.tint_color));
			setType(BY_GLOBAL);
			break;
		default:
			break;
		}
	}


	public void reset() {
		
	}

	public void setOnBlurTypeChangeListener(OnBlurTypeChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Only notifies: it does not change icons or colors, so calling it directly leaves the
	 * highlight unchanged. Values other than 0, 1 or 2 do nothing, and nothing happens at all
	 * while no listener is set.
	 */
	public void setType(int type) {
		if (type == BY_CIRCLE) {
			if (listener != null) {
				listener.onBlurTypeChanged(BlurType.ByCircle);
			}
		}
		else if (type == BY_LINE) {
			if (listener != null) {
				listener.onBlurTypeChanged(BlurType.ByLine);
			}
		} else if (type == BY_GLOBAL) {
			if (listener != null) {
				listener.onBlurTypeChanged(BlurType.ByGlobal);
			}
		}
	}

}
