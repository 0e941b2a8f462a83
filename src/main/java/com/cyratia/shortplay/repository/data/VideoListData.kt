/*
 * One video list entry, where getVideoIdLong returns the parsed string id, or -1 if it is null or
 * not numeric.
 */
package com.cyratia.shortplay.repository.data

import androidx.annotation.Keep

@Keep
data class VideoListData(
    val videoType: String?,
    val videoId: String?,
    val sortNum: Int?,
    val videoPlatform: String?
) {
    fun getVideoIdLong(): Long {
        return try {
            videoId?.toLong() ?: -1
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }
}
