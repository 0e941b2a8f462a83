/*
 * Extends the SDK drama type with app fields for watch progress, unlock counts, sorting and ad
 * placement. isComplete and totalCount are read-only views of the inherited status and total.
 */
package com.cyratia.shortplay.repository.data

import androidx.annotation.Keep

import com.bytedance.sdk.dp.DPDrama

@Keep
class ShortVideoItem : DPDrama() {
     // status 0 means the drama is complete
     val isComplete: Boolean
          get() = status == 0
     val totalCount: Int
          get() = total
     var watchEpisodeNum: Int = 0
     var lastEpisodeNum: Int = 0
     var authorId: String? = null //作者id
     /**
      * Starts as an empty string rather than null.
      */
     var serverImageUrl: String? = "" //封面图
     var playCount: Long = 0 //播放量
     var localSort: Int = 0 //排序
     var lastWatchTime: Long = 0 //最后观看时间
     var localAdPosition: String? = null //广告位
     var localUnionType: String? = "toutiao"
     var unlockEpisodeCount: Int = 0
     var freeEpisodeCount: Int = 0
     var secondChannelName: String? = null
     var innerDataStr: String? = null

}
