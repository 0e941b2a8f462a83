/*
 * Writes app logs through android.util.Log, but only after setEnabled(true); until then every call
 * is dropped.
 */
package unnamed

import android.util.Log

/** The app's one logger: writes through android.util.Log while enabled. */
object Logger {
    private const val TAG = "App"
    /**
     * Volatile so a switch made on one thread is seen by loggers on others.
     */
    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun log(msg: String) = debug(TAG, msg)

    fun info(msg: String) {
        if (enabled) Log.i(TAG, msg)
    }

    fun debug(tag: String, msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        if (enabled) Log.w(tag, msg)
    }

    fun error(tag: String, msg: String, t: Throwable? = null) {
        if (enabled) Log.e(tag, msg, t)
    }
}
