/*
 * Sends short-drama page analytics through DataReporter. Page visibility maps to trackPageStart on
 * resume and trackPageEnd otherwise, and both calls use the same page id so they pair up. Clicks
 * and module impressions build a fresh PageEventParams per call, always with page id duanju_page,
 * and pass it to trackClick or trackShow.
 */
package unnamed

object DuanjuReporter {

    fun reportDuanjuPageShow(resume: Boolean) {
        if (resume) {
            DataReporter.trackPageStart("duanju_page")
        } else {
            DataReporter.trackPageEnd("duanju_page", null)
        }
    }

    fun reportDramaChannelShow(resume: Boolean, elementContent: String? = null) {
        if (resume) {
            DataReporter.trackPageStart("drama_channel_show")
        } else {
            // Only the end event carries elementContent, and a null value is sent as an empty
            // string.
            DataReporter.trackPageEnd("drama_channel_show", null, hashMapOf<String, Any>("elementContent" to (elementContent ?: "")))
        }
    }

    fun reportViewMoreClick() {
        DataReporter.trackClick(PageEventParams().apply {
            pageId = "duanju_page"
            elementTitle = "view_more_button_click"
            eventName = "查看更多按钮点击"
        })
    }

    fun reportRecentlyWatchedShow() {
        DataReporter.trackShow(PageEventParams().apply {
            pageId = "duanju_page"
            elementTitle = "recently_watched_show"
            eventName = "最近观看模块展示"
        })
    }

    fun reportDramaClick(dramaId: String?) {
        DataReporter.trackClick(PageEventParams().apply {
            pageId = "duanju_page"
            elementTitle = "drama_click"
            eventName = "短剧点击"
            // The drama id is passed through unchanged, null included.
            elementContent = dramaId
        })
    }

    /**
     * 去提现按钮点击埋点
     */
    fun reportWithdrawCashClick() {
        DataReporter.trackClick(PageEventParams().apply {
            pageId = "duanju_page"
            elementTitle = "withdraw_cash_click"
            eventName = "去提现按钮点击"
        })
    }
}
