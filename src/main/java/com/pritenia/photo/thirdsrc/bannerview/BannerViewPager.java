/*
 * A ViewPager for banners that shares touch gestures with scrolling parents. On ACTION_DOWN, when
 * there is more than one real page, it asks its parent and an optional extra container not to
 * intercept. handleTouch then locks the gesture as horizontal, keeping the pager, or vertical,
 * handing it back to the parent, once movement passes 5 px. Both states reset on up or cancel.
 * onTouchEvent also records whether the last swipe went left, which getDirection returns.
 */
package com.pritenia.photo.thirdsrc.bannerview;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import app.core.BannerAdapter;

public class BannerViewPager extends ViewPager {

    public static final String TAG = BannerViewPager.class.getSimpleName();
    private static final int STATE_IDLE = 0;
    private static final int STATE_VERTICAL = 1;
    private static final int STATE_HORIZONTAL = 2;
    /**
     * The threshold is in pixels, because MotionEvent coordinates are pixels.
     */
    private static final int MOVE_THRESHOLD = 5;
    /**
     * -1 marks that no gesture start has been recorded yet.
     */
    private float startX = -1, startY = -1;
    private int touchState = STATE_IDLE;
    private ViewGroup container;

    /**
     * Set on ACTION_UP; true when the finger ended left of where it went down.
     */
    private boolean swipeLeft;
    private float downX;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocks focus for child views so that banner pages never take focus.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * 是否有多页需要自行处理滑动；只有一页时交由父容器拦截。
     */
    private boolean hasMultiplePages() {
        PagerAdapter adapter = getAdapter();
        if ((adapter instanceof BannerAdapter)) {
            // A real count of 1 gives false, so the parent keeps all gestures. Adapters that are
            // not BannerAdapter count as having several pages.
            return ((BannerAdapter) adapter).getRealCount() >= 2;
        }
        return true;
    }

    private void handleTouch(MotionEvent ev) {
        //如果没有滚动页面，无需进行方向判断
        if (!hasMultiplePages()) {
            return;
        }


        float x = ev.getX();
        float y = ev.getY();
        // Both onInterceptTouchEvent and onTouchEvent call this method, and the sentinel check
        // makes sure the start point is recorded only once per gesture.
        if (touchState == STATE_IDLE && startX == -1) {
            startX = x;
            startY = y;
            ViewGroup parent = (ViewGroup) this.getParent();
            parent.requestDisallowInterceptTouchEvent(true);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (touchState == STATE_IDLE) {
                    float absDiffX = Math.abs(x - startX);
                    float absDiffY = Math.abs(y - startY);
                    // Example: dx=8, dy=3 gives horizontal. dx=3, dy=9 gives vertical, and the
                    // parent may intercept again. dx=2, dy=4 passes neither test, so the state
                    // stays idle.
                    if (absDiffX > absDiffY && absDiffX > MOVE_THRESHOLD) {
                        touchState = STATE_HORIZONTAL; //水平移动
                        break;
                    }
                    if (absDiffX < absDiffY && absDiffY > MOVE_THRESHOLD) {
                        ViewGroup parent = (ViewGroup) this.getParent();
                        parent.requestDisallowInterceptTouchEvent(false);
                        touchState = STATE_VERTICAL; //垂直移动

                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //需要将父容器的事件交回给父容器处理
                if (touchState == STATE_HORIZONTAL || touchState == STATE_IDLE) {
                    ViewGroup parent = (ViewGroup) this.getParent();
                    parent.requestDisallowInterceptTouchEvent(false);

                }
                touchState = STATE_IDLE;
                // Resetting the sentinel lets the next gesture record a new start point.
                startX = startY = -1;
                break;
        }
    }

    public boolean getDirection() {
        return swipeLeft;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // super runs first, so the ViewPager's own drag detection decides the return value.
        boolean touch = super.onInterceptTouchEvent(ev);
        // 如果一直拦截touch事件，事件结束需要主动释放，否则父容器也会一直收不到该次事件
        if (ev.getAction() == MotionEvent.ACTION_DOWN && hasMultiplePages()) {
            if (container != null) {
                // The container may sit higher than the direct parent, so it also needs blocking
                // when the gesture begins.
                container.requestDisallowInterceptTouchEvent(true);
            }
        }
        handleTouch(ev);
        return touch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouch(ev);

        try {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    float newX = ev.getX();

                    // Example: downX 300 and newX 200 give 100 > 0, which means left. An equal x
                    // counts as right.
                    if ((downX - newX) > 0) {
                        swipeLeft = true;
                        // left
                    } else {
                        swipeLeft = false;
                        // right
                    }
                    break;
            }
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception in the block above; the event is then reported as
        // consumed.
        return true;
    }

    /**
     * 给当前ViewPager设置的直接父容器，主要是用于设置父容器是否需要拦截事件
     */
    public void setContainer(ViewGroup container) {
        this.container = container;
    }
}
