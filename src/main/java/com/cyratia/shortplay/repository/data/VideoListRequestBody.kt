/*
 * Request payload for one page of videos of a given type.
 */
package com.cyratia.shortplay.repository.data

import androidx.annotation.Keep

@Keep
data class VideoListRequestBody(
    val videoType: String?,
    val pageNum: Int?
)
