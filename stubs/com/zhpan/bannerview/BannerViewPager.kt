// Stand-in for zhpanvip's com.zhpan.bannerview.BannerViewPager (not served): a ViewPager2 in a
// FrameLayout with the library's adapter, page callback, create, refreshData and an auto-play that
// follows the given lifecycle. It draws no indicator of its own.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val viewPager = ViewPager2(context)
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    var adapter: BaseBannerAdapter<T>? = null
    var interval = 3000L
    private var playing = false
    private val autoPlay = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            // Steps one page and wraps from the last page to the first with a visible backward
            // scroll, unlike the library, which by default loops through a padded item count.
            if (count > 1) viewPager.currentItem = (viewPager.currentItem + 1) % count
            postDelayed(this, interval)
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** This stand-in draws no built-in indicator, so there is nothing to show or hide. */
    fun setIndicatorVisibility(@Suppress("UNUSED_PARAMETER") visibility: Int): BannerViewPager<T> = this

    /** Like the library, keeps a single callback: a later one replaces the earlier. */
    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback): BannerViewPager<T> = apply {
        pageCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        pageCallback = callback
        viewPager.registerOnPageChangeCallback(callback)
    }

    fun setLifecycleRegistry(lifecycle: Lifecycle): BannerViewPager<T> = apply {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> startLoop()
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> stopLoop()
                else -> Unit
            }
        })
    }

    fun create(data: List<T>? = null) {
        val banner = requireNotNull(adapter) { "You must set adapter for BannerViewPager" }
        viewPager.adapter = banner
        data?.let { refreshData(it) }
    }

    fun refreshData(list: List<T>?) {
        adapter?.setData(list)
        viewPager.setCurrentItem(0, false)
    }

    fun getData(): List<T> = adapter?.data ?: emptyList()

    val currentItem: Int get() = viewPager.currentItem

    fun startLoop() {
        if (playing) return
        playing = true
        postDelayed(autoPlay, interval)
    }

    fun stopLoop() {
        playing = false
        removeCallbacks(autoPlay)
    }
}
