/*
 * Shows a looping carousel: a ViewPager whose adapter reports Int.MAX_VALUE pages and maps each
 * page onto the data list by modulo, plus a row of indicator images with one marked selected.
 * setItems builds the indicators, installs the adapter, resets currentPosition and starts
 * playback. Playback is a Runnable posted on this view that advances one page every playInterval
 * milliseconds and re-posts itself. The page listener keeps currentPosition and the selected
 * indicator in step with the pager, cancels playback when the user drags, and re-schedules it once
 * scrolling is idle again.
 */
package com.global.pay.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.global.pay.common.databinding.LayoutBannerViewBinding
import app.core.DensityUtil
import lc.R as R2

/**
 * 轮播图<br>
 * 1.指示器高度可调用setIndicatorViewHeight(height:Int)改变<br>
 * 2.通过setItems方法指定items数据
 */
class BannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * 指定是否自动播放
     */
    var autoPlay:Boolean = true
    /**
     * 播放间隔
     */
    var playInterval=3000
    /**
     * Null until setItems is called; the play loop treats null as zero pages and stops.
     */
    private var adapter: BannerAdapter<*, *>? = null
    private var binding: LayoutBannerViewBinding
    private var selectedIndicator: View? = null
    /**
     * Starts at -1 so the first play tick increments it to 0 and shows the first page.
     */
    private var currentPosition = -1
    // 手动拖动时暂停自动播放，回到空闲状态后恢复
    private var resumeOnIdle=false

    init {
        binding = LayoutBannerViewBinding.inflate(LayoutInflater.from(context), this)
        initPageListener()
        currentPosition = -1
    }


    /**
     * With an empty list no indicators are built and the adapter reports zero pages, so the
     * started loop returns at once without re-posting.
     */
    fun <DisplayView : View,Data>setItems(proxy: ItemViewFactory<DisplayView,Data>, dataList: List<Data>) {
        buildIndicators(dataList.size)
        adapter = BannerAdapter<DisplayView,Data>(proxy, dataList)
        binding.viewPager.adapter = adapter
        currentPosition = -1
        startAutoPlay()
    }

    /**
     * Removing first keeps a second call from running two loops that would each advance the page.
     */
    fun startAutoPlay() {
        if(!autoPlay)return
        removeCallbacks(autoPlayRunnable)
        post(autoPlayRunnable)
    }

    /**
     * For a count of 3 this adds images with ids 0, 1 and 2 and selects the first; for 0,
     * getChildAt(0) gives null and nothing is selected.
     */
    fun buildIndicators(count: Int) {
        binding.linearLayout.removeAllViews()
        for (i in 0 until count) {
            val imageView = ImageView(context)
            imageView.id = i
            val params = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Horizontal spacing is 5dp per side; vertical margins copy this BannerView's own top
            // and bottom margins when its layout params carry margins, otherwise 0.
            params.setMargins(
                DensityUtil.dp2px(5f),
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                DensityUtil.dp2px(5f),
                (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )
            imageView.layoutParams = params
            imageView.setImageResource(R2.drawable.banner_indicator)
            imageView.adjustViewBounds = true
            binding.linearLayout.addView(imageView)
        }
        selectedIndicator?.isSelected = false
        selectedIndicator = binding.linearLayout.getChildAt(0)
        selectedIndicator?.isSelected = true
    }

    /**
     * Every page view is used as its own key object, which is why isViewFromObject compares for
     * identity.
     */
    class BannerAdapter<DisplayView : View,Data>(private val proxy: ItemViewFactory<DisplayView,Data>, data: List<Data>) :
        PagerAdapter() {
        private val dataList = data
        override fun getCount(): Int {
            // Reporting Int.MAX_VALUE pages lets the user keep swiping in either direction without
            // reaching an end.
            return if (dataList.isEmpty()) 0 else Int.MAX_VALUE
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The factory always gets an index inside the list, e.g. page 7 over 3 items gives
            // index 1.
            val view=  proxy.createView(position % dataList.size, dataList[position % dataList.size])
            // A view that already has a parent is detached first, because ViewGroup.addView throws
            // for a view that is still attached elsewhere.
            if(view.parent!=null &&view.parent is ViewGroup){
                (view.parent as ViewGroup).removeView(view)
            }
           container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return view
        }

        override fun getItemPosition(obj: Any): Int {
            return super.getItemPosition(obj)
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun destroyItem(container: View, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
        }
    }

    fun initPageListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                selectedIndicator?.isSelected = false
                val indicatorCount = binding.linearLayout.childCount
                // Page 7 with 3 indicators selects child 1; with no indicators getChildAt returns
                // null and nothing is marked.
                selectedIndicator = binding.linearLayout.getChildAt(if (indicatorCount > 0) position % indicatorCount else position)
                selectedIndicator?.isSelected = true
            }

            override fun onPageScrollStateChanged(state: Int) {
                when(state){
                    ViewPager.SCROLL_STATE_IDLE->{
                        if(resumeOnIdle){
                            // Auto-play resumes a full interval after the drag settles, and only
                            // if a drag had stopped it.
                            postDelayed(autoPlayRunnable,playInterval.toLong())
                            resumeOnIdle=false
                        }
                    }
                    ViewPager.SCROLL_STATE_DRAGGING->{
                        resumeOnIdle=true
                        // Stopping the loop here keeps auto-play from moving the page while the
                        // user is holding it.
                        removeCallbacks(autoPlayRunnable)
                    }
                }
            }
        })
    }

    /**
     * Stops itself, without re-posting, when there are no pages or autoPlay has been turned off;
     * startAutoPlay must be called to run it again.
     */
    private val autoPlayRunnable = object :Runnable{
        override fun run() {
            if ((adapter?.count ?: 0) == 0) return
            if(!autoPlay)return
            // currentPosition also follows manual swipes via onPageSelected, so auto-play
            // continues from the page the user left.
            currentPosition++
            binding.viewPager?.setCurrentItem(currentPosition % adapter!!.count)
            postDelayed(this,playInterval.toLong())
        }
    }

    /**
     * The value is written straight into the indicator row's layout params, so it is in pixels.
     */
    fun setIndicatorViewHeight(height:Int){
        binding.linearLayout.apply {
            layoutParams?.height=height
        }
    }

    /**
     * Implementations build the page view for one data item; position is already reduced into the
     * range of the data list.
     */
    interface ItemViewFactory<DisplayView :View ,Data> {
        fun createView(position: Int, item: Data): DisplayView
    }
}
