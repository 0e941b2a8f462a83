/*
 * Shows a list of short dramas in which some entries are ad slots, marked by a non-empty
 * localAdPosition. addListData stores a mutable copy of the list and submits it to ListAdapter,
 * and getListData returns that same copy. Binding a content row fills in its title, completion
 * text and cover, and routes taps to the callback set by addOnItemClickCallback. Binding an ad
 * slot hides the content views and asks AdManager for an ad. The ad is placed in layItemVideoAd
 * when it loads, and when it is closed, removeAd drops the entry from the stored list.
 */
package com.cyratia.shortplay.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selnolix.componentbase.model.AdInfoModel
import com.xiangji.dramaduo.R
import com.cyratia.shortplay.databinding.ListItemVideoBinding
import com.cyratia.shortplay.repository.data.ShortVideoItem
import unnamed.AdListener
import unnamed.AdManager
import unnamed.ShortVideoDiffCallback
import unnamed.loadImage
import unnamed.setDebouncedClickListener

class ShortHomeListAdapter : ListAdapter<ShortVideoItem, ShortHomeListAdapter.ImageViewHolder>(ShortVideoDiffCallback()) {
    /**
     * Each addListData call replaces this list rather than clearing it, so a list returned earlier
     * by getListData no longer follows the adapter.
     */
    private var mGoodDramas = mutableListOf<ShortVideoItem>()

    /**
     * Only the last callback set is kept, and while it is null, taps on content rows do nothing;
     * ad rows never call it.
     */
    private var onItemClickCallback: ((ShortVideoItem, View) -> Unit)? = null

    private fun removeAd(position: Int) {
        // The range check ignores stale positions, including RecyclerView.NO_POSITION (-1), which
        // bindingAdapterPosition returns once the holder is detached from the adapter.
        if (position in 0 until itemCount) {
            try {
                mGoodDramas.removeAt(position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The two steps sit in separate try blocks, so the notify still runs even if removing
            // the element throws.
            try {
                notifyItemRemoved(position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val goodDrama = getItem(position)
        holder.bind(goodDrama,position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ListItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    // 绑定Recommen数据
    fun addListData(list: List<ShortVideoItem>?) {
        // submitList diffs against the current list, and passing null clears it. The list shown is
        // a fresh copy kept in mGoodDramas, so removeAd removes from the list shown.
        mGoodDramas = list?.toMutableList() ?: mutableListOf()
        submitList(list?.let { mGoodDramas })
    }

    // 获取Recommen数据
    fun getListData(): MutableList<ShortVideoItem> {
        return mGoodDramas
    }

    fun addOnItemClickCallback(callback: (ShortVideoItem, View) -> Unit) {
        onItemClickCallback = callback
    }

    inner class ImageViewHolder(private val binding: ListItemVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        private var mPosition: Int = 0
        fun bind(item: ShortVideoItem, position: Int) {
            // The ad close callback fires later and reads the holder's position then, as rows above
            // it may have been removed since this bind.
            mPosition = position // 保存当前位置
            binding.apply {
                // TextUtils.isEmpty also treats null as empty, so a null localAdPosition counts as
                // a content row.
                if (TextUtils.isEmpty(item.localAdPosition)){
                    // Holders are recycled, so a holder last used for an ad slot has these views
                    // hidden and they must be shown again here.
                    root.visibility = View.VISIBLE
                    tvVideoName.visibility = View.VISIBLE
                    tvVideoNameCount.visibility = View.VISIBLE
                    ivVideoPre.visibility = View.VISIBLE
                    // 布局广告位占位符
                    layItemVideoAd.visibility = View.GONE
                    // 展示合集内容
                    tvVideoName.text =item.title
                    // If totalCount is 30, a complete item shows "已完结30集". An incomplete
                    // item never shows a count.
                    tvVideoNameCount.text = if (item.isComplete)"已完结"+item.totalCount+"集" else "未完结"
                    ivVideoPre.loadImage(item.coverImage, R.drawable.shape_watched_item_bg)
                    root.setDebouncedClickListener {
                        onItemClickCallback?.invoke(item,ivVideoPre)
                    }
                }else{
                    tvVideoName.visibility = View.GONE
                    tvVideoNameCount.visibility = View.GONE
                    ivVideoPre.visibility = View.GONE
                    // A recycled holder may still hold an earlier ad view. In that case the row
                    // stays visible; otherwise it is GONE, so an empty slot takes no space until
                    // onAdLoaded.
                    val isAddAd = layItemVideoAd.childCount > 0
                    root.visibility = if (isAddAd) View.VISIBLE else View.GONE
                    // 布局广告位占位符
                    layItemVideoAd.visibility = if (isAddAd) View.VISIBLE else View.GONE
                    // An empty listener replaces any content click left from an earlier bind, so
                    // tapping an ad row opens nothing.
                    root.setDebouncedClickListener { }
                    // The !! holds because the isEmpty check above was false. loadAd runs on every
                    // bind, so scrolling back to an ad row requests an ad again.
                    AdManager.loadAd(item.localAdPosition!!, object :AdListener(){
                        override fun onAdClose(adInfoModel: AdInfoModel?) {
                            super.onAdClose(adInfoModel)
                            binding.layItemVideoAd.removeAllViews()
                            binding.root.visibility = View.GONE
                            // 更新数据前移除，当前广告数据
                            removeAd(bindingAdapterPosition)
                        }
                        override fun onAdLoaded(adInfoModel: AdInfoModel?) {
                            super.onAdLoaded(adInfoModel)
                            // The row may have been set to GONE at bind time while its container
                            // was empty, so it is made visible again before the ad view is added.
                            binding.root.visibility = View.VISIBLE
                            AdManager.showAd(adInfoModel?.view, binding.layItemVideoAd)
                        }
                    })
                }
            }
        }
    }
}
