/*
 * Stacks a header, one content child and a footer vertically, and shifts all three by headOffset +
 * footOffset. The content child must implement Pullable. dispatchTouchEvent turns vertical drags
 * into offsets whenever the content reports it can be pulled, and moves state from NORMAL to
 * PULL_DOWN or PULL_UP once the header or footer height is reached. On release it moves to
 * REFRESHING or LOADING and calls the listener. A Timer then sends a message every 5 ms to
 * uiHandler, which eases the offsets back. Callers end a cycle with refreshFinished or
 * loadMoreFinished, which set DONE and restart that scroll-back.
 */
package com.pritenia.photo.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;

import java.util.Timer;
import java.util.TimerTask;

import app.core.Pullable;
import app.core.RefreshConfig;

/**
 * PullToRefreshLayout，提供View的下拉刷新、上拉加载功能，子View只要实现
 * {@link Pullable}接口即可实现上述功能，可以直接在布局文件中使用
 *
 */
public class PullToRefreshLayout extends RelativeLayout {
    /**
     * Holds one of the STATE_ constants and is changed only through changeState.
     */
    private int state = STATE_NORMAL;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PULL_DOWN = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_PULL_UP = 3;
    public static final int STATE_LOADING = 4;
    public static final int STATE_DONE = 5;
    /**
     * headOffset is the downward drag in pixels and footOffset the upward drag as a negative
     * number; the clamps keep them at or above zero and at or below zero.
     */
    public float headOffset = 0.0f;
    private float footOffset = 0.0f;
    /**
     * These defaults apply only until onLayout replaces them with the measured height of the first
     * child inside the header and footer.
     */
    private float headHeight = 200;
    private float footHeight = 200;
    public float moveSpeed = 8;
    private boolean needInit = true;
    /**
     * This is set when the user drags while refreshing or loading. If the drag is released at or
     * below the threshold, it stays set, and uiHandler then slides the header or footer away
     * instead of pinning it.
     */
    private boolean keepRefreshing = false;
    private float lastY;
    /**
     * Finger movement is divided by this value, and the divisor grows with the offset, so pulling
     * feels heavier the further it goes.
     */
    private float dragRatio = 2.0f;
    private boolean canPullDown = true;
    private boolean canPullUp = true;
    /**
     * A value of -1 makes the next ACTION_MOVE skip its offset change after a second finger goes
     * down or up.
     */
    private int pointerState;
    private View contentView;
    private View headView;
    private View footView;
    private TextView headHint;
    private TextView footHint;
    private ImageView headArrow;
    private ProgressBar headProgress;
    private ImageView footArrow;
    private ProgressBar footProgress;
    private OnRefreshListener refreshListener;
    private RefreshTimer refreshTimer;
    private RefreshConfig resourceConfig;
    private boolean showResult;

	public PullToRefreshLayout(Context context) {
		super(context);
		initViews(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

	private void startScrollTimer() {
		refreshTimer.startTask(5);
	}

	/**
	 * Runs on the main looper for each timer tick, so offsets and layout are changed on the UI
	 * thread.
	 */
	private Handler uiHandler = new Handler(getContext().getMainLooper()) {
		public void handleMessage(Message msg) {
			// Speed rises with distance: 8 at rest, 8 + 5·tan(π/4) = 13 at half the height, and it
			// grows without bound near the full height.
			moveSpeed = (float) (8 + 5 * Math.tan(Math.PI / 2
					/ getMeasuredHeight()
					* (headOffset + Math.abs(footOffset))));
			if (!keepRefreshing) {
				// Unless the user kept dragging, the header or footer is pinned at its own height
				// while refreshing or loading, and the timer stops so it stays visible.
				if (state == STATE_REFRESHING && headOffset <= headHeight) {
					headOffset = headHeight;
					refreshTimer.stopTask();
				} else if (state == STATE_LOADING
						&& -footOffset <= footHeight) {
					footOffset = -footHeight;
					refreshTimer.stopTask();
				}
			}
			// The header is handled before the footer; only one of them is moved per tick.
			if (headOffset > 0) {
				headOffset -= moveSpeed;
			} else if (footOffset < 0) {
				footOffset += moveSpeed;
			}
			// An overshoot past zero is clamped. State returns to NORMAL unless a refresh or load
			// is still running, and the timer stops.
			if (headOffset < 0) {
				headOffset = 0;
				headArrow.clearAnimation();
				if (state != STATE_REFRESHING && state != STATE_LOADING)
					changeState(STATE_NORMAL);
				refreshTimer.stopTask();
				requestLayout();
			}
			if (footOffset > 0) {
				footOffset = 0;
				footArrow.clearAnimation();
				if (state != STATE_REFRESHING && state != STATE_LOADING)
					changeState(STATE_NORMAL);
				refreshTimer.stopTask();
				requestLayout();
			}
			requestLayout();
			if (headOffset + Math.abs(footOffset) == 0)
				refreshTimer.stopTask();
		}

	};

    /**
     * Runs RefreshTask with a 20 ms step, which opens the header without a touch and then
     * refreshes as if it had been pulled.
     */
    public void autoRefresh() {
        new RefreshTask().execute(20);
    }

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
        // Dropping queued messages and the current task stops layout updates on a detached view.
        uiHandler.removeCallbacksAndMessages(null);
		refreshTimer.stopTask();
	}

	@Override
	public boolean dispatchTouchEvent(@NonNull MotionEvent e) {
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = e.getY();
			// A new touch stops any scroll-back so the finger takes over from the current offset.
			refreshTimer.stopTask();
			pointerState = 0;
			resetFlags();
			break;
		case MotionEvent.ACTION_MOVE:
			if (pointerState == 0) {
				// The header branch runs if the header is already open, or if the content can pull
				// down, pull-down is not locked and no load is running. With dragRatio 2, a 40 px
				// finger move adds 20 px.
				if (headOffset > 0 || (((Pullable) contentView).canPullDown() && canPullDown && state != STATE_LOADING)) {// 可以下拉
					headOffset += (e.getY() - lastY) / dragRatio;
					// Pushing the header back past zero locks pull-down and unlocks pull-up until
					// the next ACTION_DOWN, so the rest of the gesture can open the footer.
					if (headOffset < 0) {
						headOffset = 0;
						canPullDown = false;
						canPullUp = true;
					}
					// Clamping to the measured height keeps the tan argument in the ratio formulas
					// at most π/2.
					if (headOffset > getMeasuredHeight()) {
						headOffset = getMeasuredHeight();
					}
					if (state == STATE_REFRESHING) {
						keepRefreshing = true;
					}
				} else if (footOffset < 0 || (((Pullable) contentView).canPullUp() && canPullUp && state != STATE_REFRESHING)) {// 可以上拉
					footOffset += (e.getY() - lastY) / dragRatio;
					if (footOffset > 0) {
						footOffset = 0;
						canPullDown = true;
						canPullUp = false;
					}
					if (footOffset < -getMeasuredHeight()) {
						footOffset = -getMeasuredHeight();
					}
					if (state == STATE_LOADING) {
						keepRefreshing = true;
					}
				} else
					resetFlags();
			} else {
				// lastY is still updated below, so the jump caused by the pointer change is
				// dropped instead of applied.
				pointerState = 0;
			}
			lastY = e.getY();
			// The ratio is 2 at rest and 2 + 2·tan(π/4) = 4 at half the height.
			dragRatio = (float) (2 + 2 * Math.tan(Math.PI / 2
					/ getMeasuredHeight()
					* (headOffset + Math.abs(footOffset))));
			if (headOffset > 0 || footOffset < 0) {
				requestLayout();
			}
			if (headOffset > 0) {
				// Crossing the height threshold flips between NORMAL and PULL_DOWN, and a DONE
				// header dragged back under the threshold returns to NORMAL.
				if (headOffset <= headHeight
						&& (state == STATE_PULL_DOWN || state == STATE_DONE)) {
					changeState(STATE_NORMAL);
				}
				if (headOffset >= headHeight && state == STATE_NORMAL) {
					changeState(STATE_PULL_DOWN);
				}
			} else if (footOffset < 0) {
				if (-footOffset <= footHeight
						&& (state == STATE_PULL_UP || state == STATE_DONE)) {
					changeState(STATE_NORMAL);
				}
				if (-footOffset >= footHeight && state == STATE_NORMAL) {
					changeState(STATE_PULL_UP);
				}
			}
			// Once the combined offset passes 8 px, the event is rewritten to ACTION_CANCEL before
			// it is forwarded, so children stop handling the press or scroll.
			if (headOffset + Math.abs(footOffset) > 8) {
				e.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		case MotionEvent.ACTION_UP:
			// Releasing past the threshold clears keepRefreshing, so uiHandler pins the header or
			// footer at its height again.
			if (headOffset > headHeight || -footOffset > footHeight)
				keepRefreshing = false;
			if (state == STATE_PULL_DOWN) {
				changeState(STATE_REFRESHING);
				if (refreshListener != null) {
					refreshListener.onRefresh(this);
				}
			} else if (state == STATE_PULL_UP) {
				changeState(STATE_LOADING);
				if (refreshListener != null)
					refreshListener.onLoadMore(this);
			}
			// The timer starts on every release so the views settle whatever the state.
			startScrollTimer();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			// 多点触控时跳过下一次移动，避免偏移跳变
			pointerState = -1;
			break;

		default:
			break;
		}
		super.dispatchTouchEvent(e);
		return true;
	}

	private void resetFlags() {
		canPullDown = true;
		canPullUp = true;
	}

    /**
     * Text slots follow their use here and below: 0 to 4 for the header (idle, pull, refreshing,
     * success, failure) and 5 to 9 for the footer in the same order. NORMAL resets both hints and
     * both arrows.
     */
    private void changeState(int to) {
        state = to;
        switch (state) {
            case STATE_NORMAL:
                headHint.setText(resourceConfig.getTextRes()[0]);
                headHint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                headArrow.setVisibility(View.VISIBLE);
                rotateArrow(headArrow);
                footHint.setText(resourceConfig.getTextRes()[5]);
                footHint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                footArrow.setVisibility(View.VISIBLE);
                rotateArrow(footArrow);
                break;
            case STATE_PULL_DOWN:
                headHint.setText(resourceConfig.getTextRes()[1]);
                rotateArrow(headArrow);
                break;
            case STATE_PULL_UP:
                footHint.setText(resourceConfig.getTextRes()[6]);
                rotateArrow(footArrow);
                break;
            case STATE_REFRESHING:
                headArrow.clearAnimation();
                headProgress.setVisibility(View.VISIBLE);
                headArrow.setVisibility(View.INVISIBLE);
                headHint.setText(resourceConfig.getTextRes()[2]);
                break;
            case STATE_LOADING:
                footArrow.clearAnimation();
                footProgress.setVisibility(View.VISIBLE);
                footArrow.setVisibility(View.INVISIBLE);
                footHint.setText(resourceConfig.getTextRes()[7]);
                break;
            case STATE_DONE:
                break;
        }
    }

	private void rotateArrow(ImageView imageView) {
		// At rest, the header arrow returns to 0° and the footer arrow to 180°, so the two point
		// in opposite directions.
		if (imageView == headArrow && headOffset == 0) {
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(headArrow,
                    "rotation", new float[]{0.0F});
			objectAnimator.setDuration(150L);
			objectAnimator.start();
		} else if (imageView == footArrow && footOffset == 0) {
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(footArrow,
					"rotation", new float[]{180F});
			objectAnimator.setDuration(150L);
			objectAnimator.start();
		} else if (imageView.getRotation() % 180 != 0) {
			if ((int) (imageView.getRotation() / 180) % 2 == 0) {
				ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
						imageView, "rotation", new float[]{180F});
				objectAnimator.setDuration(150L);
				objectAnimator.start();
			} else {
				ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
						imageView, "rotation", new float[]{0.0F});
				objectAnimator.setDuration(150L);
				objectAnimator.start();
			}
		} else {
			// Otherwise the arrow turns a further half turn from its current angle, such as 0° to
			// 180°, so the stored rotation can keep growing.
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView,
					"rotation",
					new float[]{180F + imageView.getRotation()});
			objectAnimator.setDuration(150L);
			objectAnimator.start();
		}
	}

	private void initViews(Context context) {
		refreshTimer = new RefreshTimer(uiHandler);
        // This default config returns null custom arrays, so getImageRes and getTextRes supply the
        // slots used by changeState and the finish methods.
        resourceConfig = new RefreshConfig() {
            @Override
            public int[] customImageRes() {
                return null;
            }

            @Override
            public int[] customTextRes() {
                return null;
            }
        };
		headView = LayoutInflater.from(context)
                .inflate(R.layout.layout_ptr_refresh_head, this, false);
		footView = LayoutInflater.from(context)
                .inflate(R.layout.layout_ptr_load_foot, this, false);
        // The header and footer are added in the constructor, so they sit at indices 0 and 1 and
        // the child declared in XML lands at index 2.
        addView(headView);
        addView(footView);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		if (needInit) {
			needInit = false;
			// Binding waits for the first layout because the content child is added after
			// construction.
			contentView = getChildAt(2);
			if (getChildCount() > 3)
				throw new IllegalArgumentException(
						"PullToRefreshLayout should only has one direct child !");
			bindViews();
		}
		// The pull thresholds are the heights of the inner first children, not of the whole header
		// and footer views.
		headHeight = ((ViewGroup) headView).getChildAt(0).getMeasuredHeight();
		footHeight = ((ViewGroup) footView).getChildAt(0).getMeasuredHeight();
		// The header's bottom edge, the content's top edge and the footer's top after the content
		// all move by the combined offset. For example, a headOffset of 120 puts the content top
		// at 120, with the header just above it.
		headView.layout(0, (int) (headOffset + footOffset)
				- headView.getMeasuredHeight(), headView.getMeasuredWidth(),
				(int) (headOffset + footOffset));
		contentView
				.layout(0, (int) (headOffset + footOffset),
						contentView.getMeasuredWidth(),
						(int) (headOffset + footOffset)
								+ contentView.getMeasuredHeight());
		footView.layout(0, (int) (headOffset + footOffset)
				+ contentView.getMeasuredHeight(), footView.getMeasuredWidth(),
				(int) (headOffset + footOffset) + contentView.getMeasuredHeight()
						+ footView.getMeasuredHeight());
	}

	private void bindViews() {
		headArrow = (ImageView) headView.findViewById(R.id.head_xw_ptr_arrow_img);
		headHint = (TextView) headView.findViewById(R.id.head_xw_ptr_hint_text);
		headProgress = (ProgressBar) headView.findViewById(R.id.head_xw_ptr_progress_bar);
		footArrow = (ImageView) footView.findViewById(R.id.foot_xw_ptr_arrow_img);
		footHint = (TextView) footView.findViewById(R.id.foot_xw_ptr_hint_text);
		footProgress = (ProgressBar) footView.findViewById(R.id.foot_xw_ptr_progress_bar);
		// The footer arrow is turned to 180° on binding, since footOffset is 0.
		rotateArrow(footArrow);
        if (resourceConfig != null) {
            headArrow.setImageResource(resourceConfig.getImageRes()[0]);
            footArrow.setImageResource(resourceConfig.getImageRes()[0]);
        }
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public class RefreshTask extends AsyncTask<Integer, Float, String> {

		private RefreshTask() {
		}

		@Override
		public void onPostExecute(String result) {
			changeState(STATE_REFRESHING);
			if (refreshListener != null) {
				refreshListener.onRefresh(PullToRefreshLayout.this);
			}
			startScrollTimer();
		}

		@Override
		public void onProgressUpdate(Float... values) {
			// This runs on the UI thread for each step and switches to PULL_DOWN once the header
			// passes its height.
			if (headOffset > headHeight)
				changeState(STATE_PULL_DOWN);
			requestLayout();
		}

		@Override
		public String doInBackground(Integer... params) {
			// The loop adds moveSpeed per step until the header reaches its height. At speed 8 and
			// height 200, that is 25 steps of 20 ms, about half a second.
			while (headOffset < 1.0f * headHeight) {
				headOffset += moveSpeed;
				publishProgress(new Float[]{headOffset});
				try {
					Thread.sleep(params[0]);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
	}

	/**
	 * Keeps at most one HandlerTask on a single Timer. Each run only posts an empty message, so
	 * all offset math happens in uiHandler.
	 */
	public class RefreshTimer {
		private Handler handler;
		private HandlerTask task;
		private Timer timer;

		public RefreshTimer(Handler handler) {
			this.handler = handler;
			timer = new Timer();
		}

		public void stopTask() {
			if (task != null) {
				task.cancel();
				task = null;
			}
		}

		public void startTask(long delay) {
			// Any running task is cancelled first, so a restart never doubles the tick rate.
			if (task != null) {
				task.cancel();
				task = null;
			}
			task = new HandlerTask(handler);
			// The task runs at once and then every delay ms until it is cancelled.
			timer.schedule(task, 0L, delay);
		}

		public class HandlerTask extends TimerTask {
			private Handler handler;

			public HandlerTask(Handler handler) {
				this.handler = handler;
			}

			@Override
			public void run() {
                handler.obtainMessage().sendToTarget();
			}
		}
	}

	/**
	 * 刷新加载回调接口
	 * 
	 */
	public static interface OnRefreshListener {
		/**
		 * 刷新操作
		 */
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		/**
		 * 加载操作
		 */
		public void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

    /**
     * @param refreshConfig 加载提示配置，数组位置与{@link RefreshConfig}中的定义对应
     */
    public void setResourceConfig(@NonNull RefreshConfig refreshConfig) {
        // This writes to the bound arrow and hint views, so it must be called after the first
        // layout; before that those fields are null.
        this.resourceConfig = refreshConfig;
        headArrow.setImageResource(resourceConfig.getImageRes()[0]);
        footArrow.setImageResource(resourceConfig.getImageRes()[0]);
        headHint.setText(resourceConfig.getTextRes()[0]);
        footHint.setText(resourceConfig.getTextRes()[5]);
    }

    /**
     * @param show 刷新结果展示,默认为{@code false} {@code true}为展示
     */
    public void setShowRefreshResultEnable(boolean show) {
        // When set, the finish methods show a result text and icon and wait 1000 ms before
        // scrolling back.
        showResult = show;
    }

    /**
     * @param isSuccess 加载更多完成 {@code true}为成功 {@code false}为失败
     */
    public void loadMoreFinished(boolean isSuccess) {
        // This returns early if the views are not yet bound.
        if (footProgress == null || footHint == null) {
            return;
        }
        footProgress.clearAnimation();
        footProgress.setVisibility(View.INVISIBLE);
        if (showResult) {
            if (isSuccess) {
                footHint.setText(resourceConfig.getTextRes()[8]);
                Drawable drawableLeft = ContextCompat.getDrawable(getContext(), resourceConfig.getImageRes()[3]);
                footHint.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                footHint.setCompoundDrawablePadding(dpToPx(10));
            } else {
                footHint.setText(resourceConfig.getTextRes()[9]);
                Drawable drawableLeft = ContextCompat.getDrawable(getContext(), resourceConfig.getImageRes()[4]);
                footHint.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                footHint.setCompoundDrawablePadding(dpToPx(10));
            }
        }
        // The scroll-back is delayed only while the footer is visible. In DONE, uiHandler neither
        // pins the footer nor keeps the state, and it resets to NORMAL at zero.
        if (footOffset < 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeState(STATE_DONE);
                    startScrollTimer();
                }
            }, showResult ? 1000L : 0);
        } else {
            changeState(STATE_DONE);
            startScrollTimer();
        }
    }

    /**
     * @param isSuccess 刷新加载完成 {@code true}为成功 {@code false}为失败
     */
    public void refreshFinished(boolean isSuccess) {
        // This mirrors loadMoreFinished for the header, using text slots 3 and 4 and image slots 1
        // and 2.
        if (headProgress == null || headHint == null) {
            return;
        }
        headProgress.clearAnimation();
        headProgress.setVisibility(View.INVISIBLE);
        if (showResult) {
            if (isSuccess) {
                headHint.setText(resourceConfig.getTextRes()[3]);
                Drawable drawableLeft = ContextCompat.getDrawable(getContext(), resourceConfig.getImageRes()[1]);
                headHint.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                headHint.setCompoundDrawablePadding(dpToPx(10));
            } else {
                headHint.setText(resourceConfig.getTextRes()[4]);
                Drawable drawableLeft = ContextCompat.getDrawable(getContext(), resourceConfig.getImageRes()[2]);
                headHint.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                headHint.setCompoundDrawablePadding(dpToPx(10));
            }
        }
        if (headOffset > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeState(STATE_DONE);
                    startScrollTimer();
                }
            }, showResult ? 1000L : 0);
        } else {
            changeState(STATE_DONE);
            startScrollTimer();
        }

    }

    public View getRefreshHeaderView() {
        return headView;
    }

    public View getRefreshFooterView() {
        return footView;
    }

    public void startLoadMore() {
        // This opens the footer to full height at once and enters LOADING without starting the
        // timer, so the footer stays until loadMoreFinished.
        footOffset = -footHeight;
        requestLayout();
        changeState(STATE_LOADING);
        if (refreshListener != null)
            refreshListener.onLoadMore(this);
    }
}
