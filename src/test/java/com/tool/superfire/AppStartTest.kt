/*
 * Starts the real application and MainActivity under Robolectric to test the consent gate. Until
 * the consent dialog is agreed, the app must add no shortcut, record no device-environment event
 * and preload no reward ad. Agreeing must run those steps once, disagreeing must close the
 * activity, and both agreement links must open the web page. Other tests cover the first-launch
 * flag and a gated start that runs once. With a stub backend serving the config, they also check
 * the order of first-session dialogs and the jump into a drama.
 */
package com.tool.superfire

import android.app.Dialog
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.pm.ShortcutManagerCompat
import com.cyratia.common.web.WebViewActivity
import com.cyratia.shortplay.ui.ShotPlayActivity
import com.data.plus.statistic.plus.ProjectXNPlusAPI
import com.jeremyliao.liveeventbus.LiveEventBus
import com.stub.ads.AdNetwork
import com.stub.backend.BackendServer
import com.tool.superfire.home.MainActivity
import com.xiangji.dramaduo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.DialogQueue
import unnamed.FirstLaunchChecker
import unnamed.RegularDialogManager
import unnamed.RouteRegistry
import unnamed.UrlConfig
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * Read when the test object is built, before serve changes it, so restore can put the
     * backend's own config back.
     */
    private val servedConfig = BackendServer.config

    @Before
    fun clearState() {
        // Preloaded ads and queued dialogs outlive a test. Clearing them keeps readiness and
        // dialog checks from seeing an earlier test's work.
        AdNetwork.preloaded.clear()
        DialogQueue.clear()
    }

    @After
    fun restore() {
        BackendServer.stop()
        BackendServer.config = servedConfig
        // The video-task test can leave true on this event, so posting false keeps that value from
        // reaching later tests.
        LiveEventBus.get<Boolean>("constants_play_video").post(false)
    }

    /** Serves [values] over the stub backend's app config. */
    private fun serve(vararg values: Pair<String, Any>) {
        UrlConfig.baseUrl = "http://localhost:${BackendServer.start()}/"
        // Merges the given values over the backend's default config, so keys not named keep their
        // default values.
        BackendServer.config = servedConfig.toMutableMap().apply { putAll(values) }
    }

    private fun agree() = protocolDialog()!!.findViewById<View>(R.id.regular_ok)!!.performClick()

    /** Runs the main looper until [value] gives non-null (the config reload runs in the background). */
    private fun <T> waitFor(value: () -> T?): T? {
        repeat(150) { ShadowLooper.idleMainLooper(); value()?.let { return it }; Thread.sleep(20) }
        return null
    }

    private fun startMain() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The consent dialog, if one is showing. */
    private fun protocolDialog(): Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.regular_ok) != null }

    private fun shortcuts() = ShortcutManagerCompat.getDynamicShortcuts(app).map { it.id }

    /**
     * Matching the quoted name counts only events whose JSON holds exactly that string, not longer
     * names that begin with it.
     */
    private fun deviceEvents() = ProjectXNPlusAPI.getInstance().events().count { "\"app_device_environment\"" in it }

    @Test
    fun firstStartAsksAndAgreeingRunsTheDeferredSdksOnce() {
        val main = startMain()
        val dialog = protocolDialog()
        assertNotNull(dialog)
        // Three seconds of idle time lets delayed start-up work run. The empty checks below
        // therefore show the steps wait for consent, not that they simply had no time to run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(emptyList<String>(), shortcuts())
        assertEquals(0, deviceEvents())
        assertFalse(AdNetwork.isReady("duanju_reward_video"))

        dialog!!.findViewById<View>(R.id.regular_ok)!!.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertFalse(dialog.isShowing)
        assertTrue(RegularDialogManager.isAgreed())
        assertEquals(listOf("main"), shortcuts())
        assertTrue(AdNetwork.isReady("duanju_reward_video"))
        assertEquals(1, deviceEvents())

        // A restart keeps the consent, runs the deferred SDKs at once and does not ask again.
        main.get().finish()
        ShadowDialog.reset()
        // Runs the application start again with consent already stored. The device event count
        // reaching 2 shows the deferred steps ran without a dialog.
        app.onCreate()
        assertTrue(RegularDialogManager.isAgreed())
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(2, deviceEvents())
        startMain()
        assertNull(protocolDialog())
    }

    @Test
    fun disagreeingClosesTheApp() {
        val main = startMain()
        protocolDialog()!!.findViewById<View>(R.id.regular_cancel)!!.performClick()
        assertTrue(main.get().isFinishing)
        assertFalse(RegularDialogManager.isAgreed())
    }

    @Test
    fun theAgreementLinksOpenTheirPages() {
        val main = startMain()
        val content = protocolDialog()!!.findViewById<TextView>(R.id.regular_content)!!
        // The agreement text must carry exactly two clickable spans. Each must start
        // WebViewActivity with one of the two agreement URLs, and the dialog must stay up.
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        links.forEach { it.onClick(content) }
        val started = List(2) { shadowOf(main.get()).nextStartedActivity }
        assertEquals(setOf(WebViewActivity::class.java.name), started.map { it.component!!.className }.toSet())
        assertEquals(setOf(UrlConfig.userProtocolUrl(), UrlConfig.privacyUrl()), started.map { it.getStringExtra("url") }.toSet())
        assertNotNull(protocolDialog())
    }

    @Test
    fun onlyTheVeryFirstLaunchWaitsForConsent() {
        // MyApplication.onCreate already used up the first launch.
        assertTrue(FirstLaunchChecker.shouldInitialize(app, false))
        // A cleared store makes the next call look like a first launch. With false, the call gives
        // false once and then true again. With true, it gives true even on that first call.
        app.getSharedPreferences("cyratia_kv", 0).edit().clear().commit()
        assertFalse(FirstLaunchChecker.shouldInitialize(app, false))
        assertTrue(FirstLaunchChecker.shouldInitialize(app, false))
        app.getSharedPreferences("cyratia_kv", 0).edit().clear().commit()
        assertTrue(FirstLaunchChecker.shouldInitialize(app, true))
    }

    @Test
    fun agreeingRunsTheStartThatWaitedForItOnce() {
        val launches = { ProjectXNPlusAPI.getInstance().events().count { "\"app_launch\"" in it } }
        val main = startMain()
        agree()
        assertTrue(RouteRegistry.open(app, "/app/main"))
        assertEquals(1, launches())
        // A later launch that still asks ran the gated start-up already.
        main.get().finish()
        // Removing only the agreed flag makes the dialog ask again, so the second agree must add
        // exactly one more app_launch event.
        app.getSharedPreferences("cyratia_kv", 0).edit().remove("regular_agreed").commit()
        app.onCreate()
        startMain()
        agree()
        assertEquals(2, launches())
    }

    @Test
    fun theFirstSessionShowsTheServedDialogsInOrder() {
        serve("notice" to "今晚更新", "redPack" to true, "videoTask" to false)
        startMain()
        agree()
        // Each round waits for a showing alert, records its message and dismisses it so the next
        // queued dialog can appear. A null entry means none came in time.
        val seen = List(3) {
            waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }?.also { it.dismiss() }
                ?.let { shadowOf(it).message.toString() }
        }
        assertEquals(listOf("今晚更新", "新人红包已到账，看剧还能赚更多金币", "限时红包待领取，看剧领金币"), seen)
    }

    @Test
    fun agreeingWithTheVideoTaskOpensTheFirstDrama() {
        // With no notice and no red pack, agreeing leads straight to the video task, so the first
        // activity started should be the player with the drama in key_data.
        serve("notice" to "", "redPack" to false, "videoTask" to true)
        val main = startMain()
        agree()
        val started = waitFor { shadowOf(main.get()).nextStartedActivity }
        assertEquals(ShotPlayActivity::class.java.name, started?.component?.className)
        assertTrue(started!!.getStringExtra("key_data")!!.contains("逆袭千金归来"))
    }
}
