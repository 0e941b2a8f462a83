package unnamed

object DuanjuReporter {

    /**
     * True records the page start and false records the page end, both under the same page id.
     */
    fun reportDuanjuPageShow(resume: Boolean) {
        if (resume) {
            EventTracker.trackPageStart("duanju_page")
        } else {
            EventTracker.trackPageEnd("duanju_page", null)
        }
    }

    fun reportDramaChannelShow(resume: Boolean, elementContent: String? = null) {
        if (resume) {
            EventTracker.trackPageStart("drama_channel_show")
        } else {
            // Only the end event carries elementContent, and a null value is sent as an empty
            // string.
            EventTracker.trackPageEnd("drama_channel_show", null, hashMapOf<String, Any>("elementContent" to (elementContent ?: "")))
        }
    }

    fun reportViewMoreClick() {
        EventTracker.trackClick(PageEventParams().apply {
            setPageId("duanju_page")
            setElementTitle("view_more_button_click")
            setEventName("查看更多按钮点击")
        })
    }

    fun reportRecentlyWatchedShow() {
        EventTracker.trackShow(PageEventParams().apply {
            setPageId("duanju_page")
            setElementTitle("recently_watched_show")
            setEventName("最近观看模块展示")
        })
    }

    fun reportDramaClick(dramaId: String?) {
        EventTracker.trackClick(PageEventParams().apply {
            setPageId("duanju_page")
            setElementTitle("drama_click")
            setEventName("短剧点击")
            // dramaId is passed through unchanged, even when it is null.
            setElementContent(dramaId)
        })
    }

    /**
     * 去提现按钮点击埋点
     */
    fun reportWithdrawCashClick() {
        EventTracker.trackClick(PageEventParams().apply {
            setPageId("duanju_page")
            setElementTitle("withdraw_cash_click")
            setEventName("去提现按钮点击")
        })
    }
}
