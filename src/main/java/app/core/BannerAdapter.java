/*
 * Subclasses supply the usual PagerAdapter methods plus getRealCount, which BannerViewPager reads.
 */
package app.core;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A banner's pager adapter; BannerViewPager asks it for the number of real pages.
 */
public abstract class BannerAdapter extends PagerAdapter {
    public abstract int getRealCount();
}
