package com.app.feedback.datasource.network

/** Body of POST feedback/update: marks the thread [parentId] as read. */
data class FeedbackUpdateReq(val parentId: String = "")
