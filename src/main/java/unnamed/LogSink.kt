/*
 * Routes android.util.Log priorities from outside code into Logger, and maps java.util.logging
 * levels onto them.
 */
package unnamed

import android.util.Log
import java.util.logging.Level
import java.util.logging.LogRecord

/** Hands log records from third parties (LogRecordHandler) to [Logger]. */
class LogSink {
    fun log(tag: String?, level: Int, message: String?, thrown: Throwable?) {
        val t = tag ?: "jul"
        val m = message.orEmpty()
        when {
            // ASSERT (7) is above ERROR (6) and also lands here; only this branch keeps thrown.
            level >= Log.ERROR -> Logger.error(t, m, thrown)
            level == Log.WARN -> Logger.warn(t, m)
            // Logger.info takes no tag, so the tag goes into the message.
            level == Log.INFO -> Logger.info("$t: $m")
            else -> Logger.debug(t, m)
        }
    }

    companion object {
        @JvmField
        val shared = LogSink()
    }
}

/** java.util.logging levels as android.util.Log priorities, the levels [Logger] writes at. */
object LogLevels {
    fun levelOf(record: LogRecord): Int {
        val v = record.level.intValue()
        return when {
            // The thresholds also place custom levels that fall between the standard ones: 950
            // maps to WARN, CONFIG (700) to DEBUG, FINER (400) to VERBOSE.
            v >= Level.SEVERE.intValue() -> Log.ERROR
            v >= Level.WARNING.intValue() -> Log.WARN
            v >= Level.INFO.intValue() -> Log.INFO
            v >= Level.FINE.intValue() -> Log.DEBUG
            else -> Log.VERBOSE
        }
    }
}
