/*
 * Checks three logging paths: reporter calls reaching the analytics recorder as JSON events,
 * java.util.logging records forwarded to Android's log at a mapped level, and PageEventParams
 * turned into a flat map.
 */
package unnamed

import android.util.Log
import com.data.plus.statistic.plus.ProjectXNPlusAPI
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.IOException
import java.util.logging.Level

@RunWith(RobolectricTestRunner::class)
class AnalyticsLogTest {

    @Test
    fun duanjuReporterCallsAreRecordedInOrder() {
        val api = ProjectXNPlusAPI.getInstance()
        // events() keeps every event of the process, so only those added after this count are
        // checked.
        val before = api.events().size
        DuanjuReporter.reportDuanjuPageShow(true)
        DuanjuReporter.reportDramaClick("42")
        DuanjuReporter.reportDramaChannelShow(false, "古装")
        val events = api.events().drop(before).map { JSONObject(it) }
        // A page show with true records page_start and with false page_end; the click's fields use
        // snake_case keys, while the channel event uses elementContent.
        assertEquals(listOf("page_start", "click", "page_end"), events.map { it.getString("type") })
        assertEquals(listOf("duanju_page", "drama_click", "drama_channel_show"), events.map { it.getString("name") })
        val click = events[1].getJSONObject("fields")
        assertEquals(listOf("duanju_page", "短剧点击", "42"),
            listOf(click.getString("page_id"), click.getString("event_name"), click.getString("element_content")))
        assertEquals("古装", events[2].getJSONObject("fields").getString("elementContent"))
    }

    @Test
    fun julRecordsReachLoggerAtTheirLevel() {
        Logger.setEnabled(true)
        val jul = java.util.logging.Logger.getLogger("okdl").apply {
            // Keeps records from also reaching the root logger's handlers; the forwarded entries
            // carry the logger's name as their tag.
            useParentHandlers = false
            addHandler(LogRecordHandler.instance)
        }
        jul.warning("slow connection")
        jul.log(Level.SEVERE, "broken", IOException("reset"))
        val logs = ShadowLog.getLogsForTag("okdl")
        assertEquals(listOf(Log.WARN to "slow connection", Log.ERROR to "broken"), logs.map { it.type to it.msg })
        assertEquals("reset", logs[1].throwable.message)
        // FINE maps to DEBUG, and the exception passed with a record travels with it to the log
        // entry.
        assertEquals(Log.DEBUG, LogLevels.levelOf(java.util.logging.LogRecord(Level.FINE, "x")))
        Logger.setEnabled(false)
    }

    @Test
    fun pageEventParamsToMap() {
        val map = PageEventParams().apply {
            pageId = "mine_page"
            elementTitle = "feedback_click"
            eventName = "意见反馈点击"
            addParam("tab" to "2")
        }.toMap()
        // Unset standard keys stay as null entries, elementTitle adds no key of its own, and pairs
        // from addParam sit beside them.
        assertEquals(mapOf("page_id" to "mine_page", "page_title" to null, "element_position" to null,
            "element_content" to null, "element_type" to null, "event_name" to "意见反馈点击", "tab" to "2"), map)
    }
}
