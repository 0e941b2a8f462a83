/*
 * Robolectric tests of the drama screens: the home tab's catalogue, indicators and closable ad
 * rows; how the feed adapter removes ad rows; the pull-to-refresh header texts; the
 * continue-watching prompt fed by the latest history; the analytics events the pages send; and the
 * gold and video tabs. setUp stores the application context and starts the ad layer. Then each
 * test adds fragments to a plain FragmentActivity with show, and reads back only the text the user
 * can see, through texts.
 */
package com.cyratia.shortplay.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.user.wallet.business.UserWalletManager
import com.cyratia.common.bean.ShortPlayHistory
import com.cyratia.shortplay.adapter.ShortHomeListAdapter
import com.cyratia.shortplay.repository.data.ShortVideoItem
import com.cyratia.shortplay.widget.PullRefreshHeader
import com.cyratia.shortplay.widget.ShortPlayOnView
import com.data.plus.statistic.plus.ProjectXNPlusAPI
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selnolix.componentbase.impl.IInitListener
import com.stub.ads.AdNetwork
import com.tool.superfire.home.MainViewModel
import com.xiangji.dramaduo.R
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdManager
import unnamed.AppContextHolder
import unnamed.ShortPlayHistoryRepo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * This plain FragmentActivity hosts every fragment under test and records the activities they
     * start.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        // initAfterSdk is called before initSdk, and the init listener ignores both outcomes.
        AdManager.initAfterSdk(app)
        AdManager.initSdk(app, "test", object : IInitListener {
            override fun onInitSuccess(msg: String?) {}
            override fun onInitFailure(msg: String?) {}
        })
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * idleFor moves the paused looper's clock forward by ms and runs every task that becomes due.
     * With 0, it runs only the tasks already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun texts(v: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden, so text in hidden subtrees is
        // never collected.
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun <F : Fragment> show(fragment: F): F {
        // commitNow attaches the fragment right away. The 100 ms idle then lets the work it
        // posted, such as data loads and list layout, take place.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle(100)
        return fragment
    }

    /**
     * Pops the next intent the host activity started, so each check consumes one launch.
     */
    private fun startedPlayer() = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun homeTabShowsCatalogAndAdSlotClosesAndTapOpensPlayer() {
        val root = show(ShortHomeTabFragment()).requireView()
        val shown = texts(root)
        assertTrue(shown.contains("逆袭千金归来"))
        assertTrue(shown.contains("已完结80集"))
        assertTrue(shown.contains("未完结"))
        // The expected label includes a trailing space, so it must match exactly.
        assertTrue(shown.contains("更新至 72集 "))
        assertEquals(3, root.findViewById<ViewGroup>(R.id.indicatorContainer).childCount)

        val list = root.findViewById<RecyclerView>(R.id.mRecyclerView)
        val before = list.adapter!!.itemCount
        // The ad's close control is found by its tag, and it must be visible before the click.
        assertTrue(root.findViewWithTag<View>(AdNetwork.CLOSE_TAG).isShown)
        root.findViewWithTag<View>(AdNetwork.CLOSE_TAG).performClick()
        idle(100)
        // Closing removes exactly one row, and no close control is left afterwards.
        assertEquals(before - 1, list.adapter!!.itemCount)
        assertNull(root.findViewWithTag<View>(AdNetwork.CLOSE_TAG))

        list.getChildAt(0).performClick()
        assertEquals(ShotPlayActivity::class.java.name, startedPlayer())
    }

    @Test
    fun eachClosedAdRemovesItsOwnRow() {
        val adapter = ShortHomeListAdapter()
        // With no item animator, removals are applied without animation, so the row views match
        // the list right after idling.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); itemAnimator = null }
        list.adapter = adapter
        activity.setContentView(list)
        fun item(title: String, ad: String? = null) = ShortVideoItem().apply { this.title = title; localAdPosition = ad }
        adapter.addListData(listOf(item("a"), item("ad1", "ad1"), item("b"), item("ad2", "ad2"), item("c")))
        idle(100)
        // Every close control is collected before any click, so the second one belongs to a holder
        // bound while the first ad was still in the list.
        val closes = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewWithTag<View>(AdNetwork.CLOSE_TAG) }
        // ad2 was bound at position 3 but sits at 2 after ad1 is removed. The result a, b, c
        // therefore holds only if each close removes its own item.
        closes.forEach { it.performClick(); idle(100) } // the second row's holder is not bound again in between
        assertEquals(listOf("a", "b", "c"), adapter.currentList.map { it.title })
    }

    @Test
    fun pullDownShowsSuccessAndFailureText() {
        val root = show(ShortHomeTabFragment()).requireView()
        val layout = root.findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout)
        val header = layout.refreshHeader as PullRefreshHeader
        val succeed = activity.getString(R.string.refresh_succeed)
        layout.autoRefresh()
        var seen = false
        // The success text appears only for a while, so the header is checked after each of up to
        // 3000 single tasks rather than once at the end.
        repeat(3000) { shadowOf(Looper.getMainLooper()).runOneTask(); seen = seen || texts(header).contains(succeed) }
        assertTrue(seen)
        // Calling onFinish directly with false checks the failure text without a failing network.
        header.onFinish(layout, false)
        assertTrue(texts(header).contains(activity.getString(R.string.refresh_failed)))
    }

    @Test
    fun latestHistoryReachesContinueWatching() {
        ShortPlayHistoryRepo.instance.save(ShortPlayHistory().apply {
            drama_id = 7001003; index = 7; title = "神医下山"; total = 100; status = 1
        })
        // save completes asynchronously, so the test polls the repository until a latest entry
        // exists before showing the tab.
        while (runBlocking { ShortPlayHistoryRepo.instance.latest() } == null) Thread.sleep(20)
        show(ShortHomeTabFragment())
        // The view model is taken from the host activity, so it is the same instance the fragment
        // uses.
        val event = ViewModelProvider(activity)[MainViewModel::class.java].lastWatchVideo
        // This polls up to 100 times, 20 ms apart, for the event to be delivered.
        repeat(100) { if (event.value == null) { Thread.sleep(20); idle() } }

        val view = ShortPlayOnView(activity).apply { setData(event.value) }
        // The label comes from the saved index 7.
        assertEquals("上次看到第7集", view.findViewById<TextView>(R.id.tvShortLastWatchIndex).text.toString())
        assertTrue(view.isVisible)
        view.findViewById<View>(R.id.tvShortGoOnPlay).performClick()
        assertEquals(ShotPlayActivity::class.java.name, startedPlayer())
        view.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(view.isVisible)
        // A new item makes the closed prompt visible again.
        view.setData(ShortVideoItem().apply { index = 2 })
        assertTrue(view.isVisible)
    }

    @Test
    fun dramaPagesRecordTheirEvents() {
        val before = ProjectXNPlusAPI.getInstance().events().size
        val fm = activity.supportFragmentManager
        val home = show(ShortHomeTabFragment())
        home.requireView().findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(0).performClick()
        ShortPlayOnView(activity).setData(ShortVideoItem())
        fm.beginTransaction().remove(home).commitNow()
        fm.beginTransaction().remove(show(ShortVideoFragment())).commitNow()
        show(ShortGoldTabFragment()).requireView().findViewById<View>(R.id.tvTopGoldGo).performClick()
        val events = ProjectXNPlusAPI.getInstance().events().drop(before).map { JSONObject(it) }
        // The expected order depends on the steps above: removing home ends duanju_page, and
        // ShortVideoFragment is shown and then removed straight away. Any change to that order, or
        // any extra event, fails the equality.
        assertEquals(listOf("page_start duanju_page", "click drama_click", "show recently_watched_show", "page_end duanju_page",
            "page_start drama_channel_show", "page_end drama_channel_show", "click withdraw_cash_click"),
            events.map { it.getString("type") + " " + it.getString("name") })
    }

    @Test
    fun goldAndVideoTabsShowTheirContent() {
        // Clearing the wallet gives a balance of zero, shown as 0.00.
        UserWalletManager.instance.clear()
        val gold = show(ShortGoldTabFragment()).requireView()
        assertEquals("≈ 0.00 元", gold.findViewById<TextView>(R.id.tvTopGoldMoney).text.toString())
        gold.findViewById<View>(R.id.tvTopGoldGo).performClick()
        // The expected target is taken from walletIntent itself rather than written out, so the
        // test follows whatever class that intent names.
        val wallet = UserWalletManager.instance.walletIntent(activity).component?.className
        assertEquals(wallet, startedPlayer())

        val video = show(ShortVideoFragment()).requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(texts(video).contains("闪婚总裁的秘密"))
        video.getChildAt(0).performClick()
        assertEquals(ShotPlayActivity::class.java.name, startedPlayer())
    }
}
