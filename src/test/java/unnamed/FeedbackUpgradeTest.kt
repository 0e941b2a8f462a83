/*
 * Drives FeedBackActivity and UpgradeHelper against a fresh stub backend in each test. setUp
 * points UrlConfig at the server before the lazy activity is first touched, so every request the
 * activity makes goes there. waitFor pumps the main looper while background replies arrive.
 * Feedback tests submit through the real views and read the stored list back through FeedbackApi.
 * Upgrade tests set the served version and watch the dialog, the toasts and the Recorder's log of
 * callbacks.
 */
package unnamed

import android.app.AlertDialog
import android.os.Looper
import android.widget.EditText
import com.app.feedback.ui.feedback.FeedBackActivity
import com.cyratia.common.bean.FeedBackListData
import com.cyratia.common.network.ResponseResult
import com.cyratia.upgrade.bean.ShowInfoEntity
import com.selnolix.componentbase.download.DownloadManager
import com.stub.backend.BackendServer
import com.xiangji.dramaduo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedbackUpgradeTest {
    /**
     * Built on first use, which always comes after setUp has set the base URL.
     */
    private val activity by lazy { Robolectric.buildActivity(FeedBackActivity::class.java).setup().get() }

    @Before
    fun setUp() {
        UrlConfig.baseUrl = "http://localhost:${BackendServer.start()}/"
    }

    @After
    fun tearDown() = BackendServer.stop()

    private fun waitFor(cond: () -> Boolean) {
        // Gives up after 15 s with an IllegalStateException; each pass runs what is queued on the
        // main looper, then sleeps 10 ms so network threads can post their replies.
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun submit(text: String) {
        activity.findViewById<EditText>(R.id.feedbackContent).setText(text)
        activity.findViewById<EditText>(R.id.feedbackContact).setText("wx_12345")
        activity.findViewById<android.view.View>(R.id.feedbackSubmit).performClick()
    }

    private fun majorList(): List<FeedBackListData> {
        var res: ResponseResult<List<FeedBackListData>>? = null
        // The observer fires on the main looper, which waitFor keeps idling; the !! calls fail the
        // test if the reply carries no data.
        FeedbackApi.getApi().getMajorFeedbacks().observeForever { res = it }
        waitFor { res != null }
        return res!!.data!!
    }

    @Test
    fun feedbackIsStoredAndListed() {
        submit("播放到第三集时画面卡住")
        // The activity finishes after a successful submit, so finishing shows that the request
        // went through.
        waitFor { activity.isFinishing }
        // The entry just sent is expected first in the list.
        val item = majorList().first()
        assertEquals("播放到第三集时画面卡住" to "wx_12345", item.content to item.contact)
    }

    @Test
    fun tooShortFeedbackIsRefused() {
        // The trailing space does not lift the text to the minimum: a toast shows the hint, the
        // activity stays open, and nothing with the trimmed text is stored.
        submit("卡 ")
        assertEquals(activity.getString(R.string.feedback_min_text_content_hint), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(majorList().none { it.content == "卡" })
    }

    @Test
    fun newerVersionDownloadsWithProgress() {
        // Reports room on the cache directory so the download is not refused for lack of space.
        ShadowStatFs.registerStats(activity.externalCacheDir ?: activity.cacheDir, 10_000, 10_000, 10_000)
        // A version code of 2 counts as newer here, and 1, in the last test, does not.
        BackendServer.latestVersion["versionCode"] = 2
        BackendServer.latestVersion["notes"] = "修复已知问题"
        val steps = mutableListOf<String>()
        UpgradeHelper().apply { callback = Recorder(steps) }.checkUpgrade(activity)
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("修复已知问题", shadowOf(dialog).message)
        // The positive button starts the download, whose callbacks are recorded in steps.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { "finish" in steps }

        val size = BackendServer.files.getValue("app-release.apk").size
        val path = steps.single { it.startsWith("success:") }.removePrefix("success:")
        // The saved file must match the served bytes exactly, and at least one progress report
        // must give that size as its total.
        assertEquals(size.toLong(), File(path).length())
        assertTrue(steps.any { it.startsWith("progress:") && it.endsWith("/$size") })
        val url = "${UrlConfig.baseUrl}files/app-release.apk"
        assertTrue(DownloadManager(activity, url, null).checkDownLoad())
        var ended = false
        DownloadManager(activity, url, null).downloadFile(object : DownloadManager.DownLoadListener {
            override fun taskStart() {}
            override fun progress(currentOffset: Long, totalLength: Long) {}
            override fun taskEnd() { ended = true }
        })
        // ended is read right after the call with no waiting, so taskEnd must run before
        // downloadFile returns.
        assertTrue(ended)
    }

    @Test
    fun noNewerVersionToastsNewest() {
        BackendServer.latestVersion["versionCode"] = 1
        UpgradeHelper().checkUpgrade(activity)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.upgrade_newest) }
        // No dialog appears when the served version is not newer.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    /**
     * Turns each upgrade callback into a string so the test can check both order and values; both
     * error callbacks write the same form, so the error code is not recorded.
     */
    private class Recorder(val steps: MutableList<String>) : UpgradeCallback {
        override fun onStart() { steps += "start" }
        override fun onProgress(progress: Long, totalSize: Long) { steps += "progress:$progress/$totalSize" }
        override fun onSuccess(filePath: String?) { steps += "success:$filePath" }
        override fun onFinish() { steps += "finish" }
        override fun onUpdateCheck(isUpdate: Boolean) { steps += "check:$isUpdate" }
        override fun onError(errorCode: String?, message: String?) { steps += "error:$message" }
        override fun onCancel() { steps += "cancel" }
        override fun onShowInfo(showInfoEntity: ShowInfoEntity?) { steps += "info" }
        override fun onErrorWithCode(errorCode: Int, message: String?) { steps += "error:$message" }
    }
}
