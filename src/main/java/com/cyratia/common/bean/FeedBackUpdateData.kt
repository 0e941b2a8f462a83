package com.cyratia.common.bean

/** Answer of POST feedback/update: the thread and whether it still has unread replies. */
data class FeedBackUpdateData(val parentId: String = "", val unRead: Boolean = false)
