/*
 * Global video list exposed as a plain field; the first item is null when the list is unset or
 * empty.
 */
package unnamed

import com.cyratia.shortplay.repository.data.ShortVideoItem

/**
 * 暂存视频列表，可取其中首个视频
 */
object FirstVideoHolder {
    @JvmField
    var videoItems: List<ShortVideoItem>? = null

    fun getFirstItem(): ShortVideoItem? {
        return videoItems?.firstOrNull()
    }
}
