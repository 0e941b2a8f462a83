package com.cyratia.common.bean

/** One message of a thread (GET feedback/list/minor?parentId=); reply is true for the service's answers. */
data class FeedBackDetailData(
    val id: String = "",
    val parentId: String = "",
    val content: String = "",
    val createTime: Long = 0,
    val reply: Boolean = false,
)
