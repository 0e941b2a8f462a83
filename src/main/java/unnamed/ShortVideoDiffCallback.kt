/*
 * Lets DiffUtil tell list items apart and spot changed cards.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.cyratia.shortplay.repository.data.ShortVideoItem

/** Same drama (or the same ad slot) by id; same content by the fields a card shows. */
class ShortVideoDiffCallback : DiffUtil.ItemCallback<ShortVideoItem>() {
    /**
     * The ad position is compared too, so two items with equal ids but different ad positions
     * count as different.
     */
    override fun areItemsTheSame(oldItem: ShortVideoItem, newItem: ShortVideoItem) =
        oldItem.id == newItem.id && oldItem.localAdPosition == newItem.localAdPosition

    override fun areContentsTheSame(oldItem: ShortVideoItem, newItem: ShortVideoItem) =
        oldItem.title == newItem.title && oldItem.coverImage == newItem.coverImage &&
            oldItem.isComplete == newItem.isComplete && oldItem.totalCount == newItem.totalCount
}
