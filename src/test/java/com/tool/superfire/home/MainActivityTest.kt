/*
 * Drives MainActivity under Robolectric with consent already given. Before each start, an app
 * config is written to the preference store, which decides the tabs, the start-up dialogs and the
 * gas entry. Tests cover tab labels and colours, and page switching through the tab event and new
 * intents. They also cover the order of queued start-up dialogs and their clearing on finish, the
 * back key and both quit pages, the continue-watching prompt, the quit-page ad and the single-task
 * launch mode.
 */
package com.tool.superfire.home

import android.app.AlertDialog
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.cyratia.common.all.AppManager
import com.cyratia.shortplay.dialog.ShortGoldGasDialog
import com.cyratia.shortplay.repository.data.ShortVideoItem
import com.cyratia.shortplay.ui.ShotPlayActivity
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tool.superfire.AppManagerImpl
import com.stub.ads.AdNetwork
import com.tool.superfire.quit.QuitAdActivity
import com.tool.superfire.quit.QuitOperateActivity
import com.xiangji.dramaduo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.DialogQueue
import unnamed.FirstVideoHolder
import unnamed.JsonUtils
import unnamed.PreferenceStore
import unnamed.RegularAgreementManager

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Set by every start call, so tests that start twice hold only the latest activity here.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        DialogQueue.clear()
        // With consent given up front, the only dialogs that show are the queued start-up ones.
        RegularAgreementManager.agree()
        AppManager.instance = AppManagerImpl()
    }

    /** The video task's event is sticky: no later screen gets this test's true. */
    @After
    fun tearDown() = LiveEventBus.get<Boolean>("constants_play_video").post(false)

    /**
     * The config is written before setup so the activity finds it while being created.
     */
    private fun start(config: AppConfig.Config = AppConfig.Config()): MainActivity {
        PreferenceStore.putString(AppConfig.KEY, JsonUtils.toJson(config))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun MainActivity.pager() = findViewById<ViewPager2>(R.id.viewPager)
    /**
     * Reads the label inside a tab's custom view, and fails at once if the tab has no custom view.
     */
    private fun MainActivity.label(i: Int) =
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.mTabLabel)

    private fun MainActivity.labels() =
        (0 until findViewById<TabLayout>(R.id.tabLayout).tabCount).map { label(it).text.toString() }

    @Test
    fun goldTabOnlyWithMyCoins() {
        assertEquals(listOf("首页", "短剧", "我的"), start().labels())
        // Setting myCoins inserts 金币 as the second tab, which moves 短剧 and 我的 one place right.
        assertEquals(listOf("首页", "金币", "短剧", "我的"), start(AppConfig.Config(myCoins = "1")).labels())
    }

    @Test
    fun tabEventAndExtraSwitchPagesAndColours() {
        val activity = start()
        // The posted tab index reaches the activity only once the main looper runs, hence the
        // idle.
        LiveEventBus.get<Int>("constants_tab").post(2)
        idle()
        assertEquals(2, activity.pager().currentItem)
        val select = ContextCompat.getColor(activity, R.color.main_tab_select)
        assertEquals(select, activity.label(2).currentTextColor)
        assertEquals(ContextCompat.getColor(activity, R.color.main_tab_normal), activity.label(0).currentTextColor)

        // newIntent hands the intent to the running activity, which must move to the tab index
        // inside it.
        controller.newIntent(MainActivity.createIntent(activity, 1, "push"))
        assertEquals(1, activity.pager().currentItem)
        assertEquals(select, activity.label(1).currentTextColor)
        controller.newIntent(MainActivity.createIntent(activity, 0, null)) // no push data
        assertEquals(0, activity.pager().currentItem)
    }

    /**
     * Repeatedly idles, then records and dismisses the latest alert so the queue can show its next
     * one. It stops when there is no alert or the latest is no longer showing.
     */
    private fun dialogMessages(): List<String> {
        val seen = mutableListOf<String>()
        while (true) {
            idle()
            val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog() ?: break
            if (!dialog.isShowing) break
            seen += shadowOf(dialog).message.toString()
            dialog.dismiss()
        }
        return seen
    }

    @Test
    fun startupDialogsComeInOrder() {
        start(AppConfig.Config(notice = "今晚更新", redPack = true))
        val seen = dialogMessages()
        // A notice plus the red pack gives three dialogs: the notice, then the new-user red pack,
        // then the limited-time red pack.
        assertEquals(3, seen.size)
        assertEquals("今晚更新", seen[0])
        assertTrue(seen[1].startsWith("新人红包") && seen[2].startsWith("限时红包"))

        var played: Boolean? = null
        LiveEventBus.get<Boolean>("constants_play_video").observeForever { played = it }
        // With the video task on, only one dialog shows and the play-video event must deliver
        // true.
        start(AppConfig.Config(videoTask = true, redPack = true))
        assertEquals(1, dialogMessages().size)
        assertEquals(true, played)
    }

    @Test
    fun finishClearsTheQueue() {
        val activity = start(AppConfig.Config(notice = "N", redPack = true))
        val notice = ShadowAlertDialog.getLatestAlertDialog()
        activity.finish()
        idle()
        assertFalse(notice.isShowing)
        // Being the same instance shows that nothing from the queue was shown after the notice
        // closed.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() === notice)
    }

    /**
     * Sends a full down and up pair so the activity sees a complete back press, then runs posted
     * work.
     */
    private fun MainActivity.pressBack() {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    @Test
    fun backTwiceLeaves() {
        val activity = start()
        FirstVideoHolder.videoItems = null // the home tab fills it when its list loads
        // With no first video, the first back only shows a toast and the second one finishes.
        activity.pressBack()
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.pressBack()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backWithFirstVideoOpensQuitPage() {
        val activity = start()
        FirstVideoHolder.videoItems = listOf(ShortVideoItem())
        // A known first video makes back open the quit page instead, and the main screen stays
        // open.
        activity.pressBack()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(QuitOperateActivity::class.java.name, next.component!!.className)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun quitPageShowsTheFirstVideoAndContinues() {
        FirstVideoHolder.videoItems = listOf(ShortVideoItem().apply { title = "剧A" })
        // The quit page is built on its own and takes its title from the holder. Continue must
        // start the player and finish the quit page.
        val quit = Robolectric.buildActivity(QuitOperateActivity::class.java).setup().get()
        assertEquals("剧A", quit.findViewById<TextView>(R.id.tvQuitTitle).text.toString())
        quit.findViewById<View>(R.id.tvQuitContinue).performClick()
        assertEquals(ShotPlayActivity::class.java.name, shadowOf(quit).nextStartedActivity.component!!.className)
        assertTrue(quit.isFinishing)
    }

    @Test
    fun gasEntryFollowsFuelStation() {
        assertEquals(View.GONE, start().findViewById<View>(R.id.viewGasTask).visibility)
        // Any fuel-station value shows the gas entry. Clicking it opens the gas dialog showing
        // that same value.
        val gas = start(AppConfig.Config(fuelStation = "+100")).findViewById<View>(R.id.viewGasTask)
        assertEquals(View.VISIBLE, gas.visibility)
        gas.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ShortGoldGasDialog && dialog.isShowing)
        assertEquals("+100", dialog.findViewById<TextView>(R.id.tvDialogGasValue).text.toString())
    }

    @Test
    fun continueWatchingShowsOnTheHomeTabOnly() {
        val activity = start()
        val prompt = activity.findViewById<View>(R.id.spv)
        // Setting the last watched video shows the prompt. It must hide on another tab and come
        // back on the home tab.
        ViewModelProvider(activity)[MainViewModel::class.java].lastWatchVideo.value = ShortVideoItem().apply { index = 2 }
        assertTrue(prompt.isVisible)
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertFalse(prompt.isVisible)
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        assertTrue(prompt.isVisible)
    }

    @Test
    fun quitPageAdCloses() {
        // The ad network is started before the quit page loads its ad. Clicking the view with the
        // close tag must empty the slot.
        AdNetwork.init(RuntimeEnvironment.getApplication(), "test") { _, _ -> }
        val quit = Robolectric.buildActivity(QuitAdActivity::class.java).setup().get()
        idle()
        val slot = quit.findViewById<ViewGroup>(R.id.flQuitAd)
        slot.findViewWithTag<View>(AdNetwork.CLOSE_TAG).performClick()
        assertEquals(0, slot.childCount)
    }

    @Test
    fun mainScreenTakesANewMainIntent() {
        val app = RuntimeEnvironment.getApplication()
        // Reads the manifest entry, so the test fails unless MainActivity is declared single-task.
        val info = app.packageManager.getActivityInfo(ComponentName(app, MainActivity::class.java), 0)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
    }
}
