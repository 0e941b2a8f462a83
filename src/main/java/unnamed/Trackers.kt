/*
 * Reports analytics events through DataReporter. Each tracker object fixes a page id. Clicks go
 * through the shared click builder, which fills a PageEventParams with the page, the element
 * title, the event name and an optional position.
 */
package unnamed

// Page trackers: each reports through DataReporter under its own page id, as DuanjuReporter does.

private fun click(page: String, title: String, name: String, position: String? = null) =
    DataReporter.trackClick(PageEventParams().apply {
        // For the trackers below, this is the PAGE constant of the caller, or "main_page" for
        // GasTracker.
        pageId = page
        elementTitle = title
        eventName = name
        // This stays null unless the caller passes a position; only GasTracker does.
        elementPosition = position
    })

object MineTracker {
    private const val PAGE = "mine_page"
    fun pageStart() = DataReporter.trackPageStart(PAGE)
    // The second argument of trackPageEnd is always null for this page.
    fun pageEnd() = DataReporter.trackPageEnd(PAGE, null)
    fun userCardClick() = click(PAGE, "user_card_click", "用户卡片点击")
    fun versionUpdate() = click(PAGE, "version_update_click", "版本更新点击")
    fun invite() = click(PAGE, "invite_friend_click", "邀请好友点击")
    fun feedback() = click(PAGE, "feedback_click", "意见反馈点击")
    fun userProtocol() = click(PAGE, "user_protocol_click", "用户协议点击")
    fun logoutDone() = click(PAGE, "logout_click", "注销账号点击")
    fun loginOutClick() = click(PAGE, "login_out_click", "退出登录点击")
}

object ShortPlayTracker {
    private const val PAGE = "short_play_page"
    /**
     * A single flag picks between the two page events: true sends page start, false sends page
     * end.
     */
    fun setPageVisible(visible: Boolean) =
        if (visible) DataReporter.trackPageStart(PAGE) else DataReporter.trackPageEnd(PAGE, null)
    fun onSelectClick() = click(PAGE, "select_episode_click", "选集点击")
    fun onGoldGoClick() = click(PAGE, "gold_go_click", "金币去提现点击")
    /**
     * This is reported as a show event, not a click, and it carries no position.
     */
    fun onUnlockDialogShow() = DataReporter.trackShow(PageEventParams().apply {
        pageId = PAGE
        elementTitle = "unlock_dialog_show"
        eventName = "解锁弹窗展示"
    })
}

object GasTracker {
    /** [tabIndex] is the main screen's current tab. */
    fun trackClick(tabIndex: Int) = click("main_page", "gas_station_click", "加油站点击", tabIndex.toString())
}

object LaunchTracker {
    /**
     * The launch time is wall-clock milliseconds, not uptime.
     */
    fun start() = DataReporter.trackCustomEvent("app_launch", hashMapOf("launch_time" to System.currentTimeMillis()))
}
