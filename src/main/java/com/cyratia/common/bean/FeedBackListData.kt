package com.cyratia.common.bean

/** One feedback thread (GET feedback/list/major). */
data class FeedBackListData(
    val id: String = "",
    val content: String = "",
    val contact: String = "",
    val createTime: Long = 0,
    val unRead: Boolean = false,
)
