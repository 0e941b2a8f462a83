// Stand-in for zhpanvip BannerViewPager's com.zhpan.bannerview.BaseViewHolder (not served).
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lacks the library's setText and setImageResource helpers.
 */
open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <V : View> findViewById(id: Int): V = itemView.findViewById(id)
}
