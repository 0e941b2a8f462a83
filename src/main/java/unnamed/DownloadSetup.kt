/*
 * Builds OkDownload's singleton once per process from the application context.
 */
package unnamed

import android.content.Context
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.breakpoint.BreakpointStoreOnSQLite

/**
 * OkDownload's one-time set-up. Its context provider is not registered here, so the singleton is set by hand,
 * with the sqlite store so that a finished file reads back as COMPLETED.
 */
object DownloadSetup {
    private var done = false

    /**
     * Synchronized together with done, so concurrent first calls build only one instance.
     */
    @Synchronized
    fun init(context: Context) {
        if (done) return
        // Using the application context keeps the singleton from holding on to an Activity.
        val app = context.applicationContext
        try {
            OkDownload.setSingletonInstance(OkDownload.Builder(app).downloadStore(BreakpointStoreOnSQLite(app)).build())
        } catch (e: IllegalArgumentException) {
            // Already set (by an earlier init in this process).
        }
        // Set even after the catch, so every later call returns at once.
        done = true
    }
}
