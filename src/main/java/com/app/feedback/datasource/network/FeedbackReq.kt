package com.app.feedback.datasource.network

/** Body of POST feedback/save; parentId is empty for a new thread, else the thread it answers. */
data class FeedbackReq(val content: String = "", val contact: String = "", val parentId: String = "")
