/*
 * Wraps a banner view pager with its built-in indicator hidden and draws its own dot indicators in
 * a separate container. setData hands the list to the pager and redraws the dots with the first
 * one selected. The page-change callback redraws them for each selected page. Item taps from the
 * adapter are forwarded to the listener set through setOnItemClickListener.
 */
package com.cyratia.shortplay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

import com.xiangji.dramaduo.R
import com.cyratia.shortplay.adapter.BannerViewPagerAdapter
import com.cyratia.shortplay.databinding.VideoBannerViewBinding
import com.cyratia.shortplay.repository.data.ShortVideoItem

import unnamed.DensityUtils

/**
 * BannerViewPager的控件类封装
 */
class VideoBanner @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {
    private val binding by lazy {
        VideoBannerViewBinding.inflate(LayoutInflater.from(context))
    }

    private val adapter by lazy {
        BannerViewPagerAdapter()
    }

    var data: List<ShortVideoItem>? = null
        private set

    /**
     * 子项点击回调
     */
    private var onItemClickListener: ((item: ShortVideoItem, view: View) -> Unit)? = null

    /**
     * Number of dots drawn; zero when no list is set.
     */
    val size: Int
        get() = data?.size ?: 0

    init {
        addView(binding.root)
        binding.bannerViewpager.run {
            adapter = this@VideoBanner.adapter
            setIndicatorVisibility(View.GONE)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateIndicators(position)
                }
            })
            create()
        }
        // 子项被点击的事件回调
        this@VideoBanner.adapter.addOnItemClickCallback { item, view ->
            onItemClickListener?.invoke(item, view)
        }
    }

    /**
     * 更新指示器布局
     */
    fun updateIndicators(position: Int) {
        binding.indicatorContainer.run container@ {
            // Rebuilds every dot on each call instead of updating the old ones; a position outside
            // 0 until size leaves all dots unfocused.
            removeAllViews()
            for (i in 0 until size) {
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // 设置对应的指示器状态
                    setImageResource(if (i == position) R.drawable.shape_banner_fouc else R.drawable.shape_banner_unfouc)
                    // 添加到容器
                    this@container.addView(this)
                    // 计算宽高
                    val lp = layoutParams as LinearLayoutCompat.LayoutParams
                    // Each dot is 6dp square. The cast above throws unless the container gives its
                    // children LinearLayoutCompat params.
                    lp.width = DensityUtils.dp2px(6f)
                    lp.height = DensityUtils.dp2px(6f)
                    // The last dot gets no end margin, so three dots have two 6dp gaps.
                    if (i != size - 1) {
                        lp.marginEnd = DensityUtils.dp2px(6f)
                    }
                    layoutParams = lp
                }
            }
        }
    }

    /**
     * Indicators are reset to page 0 here; a null list makes size zero and removes every dot.
     */
    fun setData(list: List<ShortVideoItem>?) {
        data = list
        binding.bannerViewpager.refreshData(list)
        updateIndicators(0)
    }

    /**
     * Replaces the previous listener; taps before any listener is set are dropped.
     */
    fun setOnItemClickListener(listener: (item: ShortVideoItem, view: View) -> Unit) {
        onItemClickListener = listener
    }

    fun setLifecycleRegistry(lifecycle: Lifecycle) {
        binding.bannerViewpager.setLifecycleRegistry(lifecycle)
    }
}
