/*
 * Supplies the Pullable answers that a pull-to-refresh container reads on each drag. canPullDown
 * returns false in every case. canPullUp returns true when the pull-up flag is set and the list is
 * either empty or scrolled so its last item is fully visible. Both flags are plain fields set by
 * the setters.
 */
package com.pritenia.photo.view;

import android.content.Context;
import android.util.AttributeSet;

import app.core.BaseListView;
import app.core.Pullable;

public class PullListView extends BaseListView implements Pullable {

	private boolean pullDownEnabled = true;

	private boolean pullUpEnabled = true;

	public PullListView(Context context) {
		super(context);
	}

	public PullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean canPullDown() {
		return false;
	}

	@Override
	public boolean canPullUp() {
		if (!pullUpEnabled) {
			return false;
		}
		// An empty list counts as being at the bottom.
		if (getCount() == 0) {
			// getChildAt takes an index among visible children, so the adapter position is shifted
			// by the first visible position; for example, first 10 and last 14 of 15 items gives
			// child 4, whose bottom must lie within the view's height.
			return true;
		} else if (getLastVisiblePosition() == getCount() - 1
				&& getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null
				&& getChildAt(getLastVisiblePosition() - getFirstVisiblePosition())
						.getBottom() <= getMeasuredHeight()) {
			return true;
		}
		return false;
	}

	public boolean isPullDownEnabled() {
		return pullDownEnabled;
	}

	/**
	 * 设置是否可以下拉
	 */
	public void setPullDownEnable(boolean pullDownEnable) {
		this.pullDownEnabled = pullDownEnable;
	}

	/**
	 * 设置是否可以上拉
	 */
	public void setPullUpEnable(boolean pullUpEnable) {
		this.pullUpEnabled = pullUpEnable;
	}

	public boolean isPullUpEnabled() {
		return pullUpEnabled;
	}

}
