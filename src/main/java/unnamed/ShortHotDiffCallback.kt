/*
 * Tells DiffUtil that two items are one drama when their ids match, and unchanged when title,
 * cover and episode total match.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.cyratia.shortplay.repository.data.ShortVideoItem

class ShortHotDiffCallback : DiffUtil.ItemCallback<ShortVideoItem>() {
    override fun areItemsTheSame(oldItem: ShortVideoItem, newItem: ShortVideoItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ShortVideoItem, newItem: ShortVideoItem) =
        oldItem.title == newItem.title && oldItem.coverImage == newItem.coverImage && oldItem.total == newItem.total
}
