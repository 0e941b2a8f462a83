/*
 * Delays blocks onto the main thread, tagging every posted Runnable with one shared token so that
 * cancelAll can clear them all at once. Blocks that have already run are not affected.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/** Runs blocks on the main looper after a delay; [cancelAll] drops the ones not yet run. */
object TaskScheduler {
    /**
     * Because this handler is bound to the main looper, every block runs on the UI thread,
     * whichever thread called schedule.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * This single token is shared by all scheduled blocks, so removing callbacks by it drops every
     * pending block at once; there is no way to cancel just one.
     */
    private val token = Any()

    fun schedule(delayMs: Long, block: () -> Unit) {
        // The run time is an absolute uptimeMillis value, so time spent in deep sleep does not
        // count toward the delay.
        handler.postAtTime(Runnable(block), token, SystemClock.uptimeMillis() + delayMs)
    }

    fun cancelAll() = handler.removeCallbacksAndMessages(token)
}
