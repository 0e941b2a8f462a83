/*
 * Shows a dismissible "continue watching" card for a short video on the tab_home and tab_zhuiju
 * tabs. setData stores the item and clears the dismissal, then setVisible decides visibility from
 * the dismissed flag, the item and the current tab. Tapping continue opens ShotPlayActivity with
 * the item, and tapping close hides the card until the next setData.
 */
package com.cyratia.shortplay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.core.view.isVisible

import com.cyratia.common.R
import com.cyratia.shortplay.databinding.ShortPlayOnViewBinding
import com.cyratia.shortplay.repository.data.ShortVideoItem
import com.cyratia.shortplay.ui.ShotPlayActivity

import unnamed.DuanjuReporter
import unnamed.loadImage

class ShortPlayOnView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {
    private val binding by lazy {
        ShortPlayOnViewBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * 激活片段对象
     */
    @JvmField
    var videoItem: ShortVideoItem? = null

    /**
     * 是否取消
     */
    @JvmField
    var dismissed = false

    /**
     * 前一个所在的tabId
     */
    @JvmField
    var tabId = R.id.tab_home

    init {
        addView(binding.root)
        binding.tvShortGoOnPlay.setOnClickListener {
            onGoOnPlayClick(context, it)
        }
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        // The flag keeps the card hidden through later setVisible calls; only setData clears it.
        dismissed = true
        this@ShortPlayOnView.isVisible = false
    }

    private fun onGoOnPlayClick(context: Context, view: View) {
        // With no item the tap does nothing.
        videoItem?.run {
            ShotPlayActivity.start(context, this)
        }
    }

    /**
     * 设置数据
     */
    fun setData(data: ShortVideoItem?) {
        videoItem = data
        dismissed = false
        // Runs before the null check, so a null item still hides the card, but the binding keeps
        // the previous item's cover and text.
        setVisible(tabId)
        data ?: return
        // 设置封面和文字
        binding.ivShortVideoPre.loadImage(data.coverImage)
        binding.tvShortName.text = data.title ?: ""
        binding.tvShortLastWatchIndex.text = "上次看到第${data.index}集"
    }

    /**
     * 显示到那一个tab上
     */
    fun setVisible(@IdRes tabId: Int) {
        this.tabId = tabId
        if (dismissed) {
            this@ShortPlayOnView.isVisible = false
            return
        }
        if (videoItem == null) {
            this@ShortPlayOnView.isVisible = false
            return
        }
        // Any other tab hides the card. The show is reported on every call that leaves it visible,
        // so repeated calls report again.
        this@ShortPlayOnView.isVisible = tabId == R.id.tab_home || tabId == R.id.tab_zhuiju
        if (isVisible) DuanjuReporter.reportRecentlyWatchedShow()
    }
}
