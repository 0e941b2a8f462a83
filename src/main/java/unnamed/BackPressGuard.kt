/*
 * Decides a double-press exit from one timestamp: the last press that has not yet been answered.
 */
package unnamed

import android.os.SystemClock

/** Leaving by the back key takes two presses within [WINDOW_MS]. */
object BackPressGuard {
    private const val WINDOW_MS = 2000L
    /**
     * Starting a full window back makes the first press fail, since now minus -2000 is at least
     * 2000. Example: presses at 10000 then 11500 give false then true.
     */
    private var lastPress = -WINDOW_MS

    /** True when this press follows an unanswered one within the window. */
    fun check(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val inTime = now - lastPress < WINDOW_MS
        // Resetting after a hit means a third quick press starts over instead of counting again.
        lastPress = if (inTime) -WINDOW_MS else now
        return inTime
    }
}
