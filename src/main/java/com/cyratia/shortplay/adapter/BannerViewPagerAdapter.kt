/*
 * Fills banner pages with a drama's cover and title and forwards a page tap, with the item and its
 * cover view, to a single stored callback.
 */
package com.cyratia.shortplay.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyratia.shortplay.repository.data.ShortVideoItem
import com.xiangji.dramaduo.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import unnamed.loadImage
import unnamed.setDebouncedClickListener

/** One banner page per drama: its cover and title. */
class BannerViewPagerAdapter : BaseBannerAdapter<ShortVideoItem>() {
    private var onItemClickCallback: ((ShortVideoItem, View) -> Unit)? = null

    /**
     * Replaces any earlier callback; only one is kept.
     */
    fun addOnItemClickCallback(callback: (ShortVideoItem, View) -> Unit) {
        onItemClickCallback = callback
    }

    override fun getLayoutId(viewType: Int) = R.layout.video_banner_item

    override fun bindData(holder: BaseViewHolder<ShortVideoItem>, data: ShortVideoItem, position: Int, pageSize: Int) {
        val cover = holder.findViewById<ImageView>(R.id.img)
        cover.loadImage(data.coverImage, R.drawable.shape_watched_item_bg)
        holder.findViewById<TextView>(R.id.tvShortName).text = data.title
        // Set on every bind, so a reused page view always reports the item it now shows; taps
        // before a callback is added do nothing.
        holder.itemView.setDebouncedClickListener { onItemClickCallback?.invoke(data, cover) }
    }
}
