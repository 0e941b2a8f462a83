/*
 * Room keeps one row per drama_id and index pair, and ms defaults to the time the object is
 * created.
 */
package com.cyratia.common.bean

import androidx.annotation.Keep
import androidx.room.Entity

/** One watched episode of a drama; ms is when it was last played. */
@Keep
@Entity(tableName = "short_play_video_play", primaryKeys = ["drama_id", "index"])
class ShortPlayHistory {
    var drama_id: Long = 0
    var index: Int = 0
    var ms: Long = System.currentTimeMillis()
    var title: String? = null
    var cover: String? = null
    var total: Int = 0
    var status: Int = 0
    var localUnionType: String? = null
}
