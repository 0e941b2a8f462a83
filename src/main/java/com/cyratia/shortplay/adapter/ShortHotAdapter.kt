/*
 * Shows hot dramas as rows with a title, an update count and a cover image; ListAdapter diffs each
 * submitted list with ShortHotDiffCallback. Tapping a row hands its item to the callback set with
 * setOnItemClickCallback.
 */
package com.cyratia.shortplay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.xiangji.dramaduo.R
import com.cyratia.shortplay.databinding.ShortHotListItemBinding
import com.cyratia.shortplay.repository.data.ShortVideoItem
import unnamed.ShortHotDiffCallback
import unnamed.loadImage
import unnamed.setDebouncedClickListener

class ShortHotAdapter : ListAdapter<ShortVideoItem, ShortHotAdapter.ImageViewHolder>(ShortHotDiffCallback()) {
    /**
     * Only the last callback set is kept, and taps do nothing while it is null.
     */
    private var onItemClickCallback: ((ShortVideoItem) -> Unit)? = null
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val goodDrama = getItem(position)
        holder.bind(goodDrama)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ShortHotListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun setOnItemClickCallback(callback: (ShortVideoItem) -> Unit) {
        onItemClickCallback = callback
    }

    inner class ImageViewHolder(private val binding: ShortHotListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ShortVideoItem) {
            binding.apply {
                tvHotTitle.text = item.title
                // If total is 12, this shows "更新至 12集 " with a trailing space. It reads total, not
                // the totalCount used by the home list.
                tvHotDes.text = "更新至 ${item.total}集 "
                ivHotItem.loadImage(item.coverImage, R.drawable.shape_watched_item_bg)
                // The listener is set again on every bind, so a recycled row reports the item it
                // currently shows.
                root.setDebouncedClickListener {
                    onItemClickCallback?.invoke(item)
                }
            }
        }
    }
}
