/*
 * Forwards each java.util.logging record to the shared LogSink with its logger name, mapped level,
 * message and throwable; close and flush do nothing.
 */
package unnamed

import java.util.logging.Handler
import java.util.logging.LogRecord

/**
 * 用于接受外部第三方的日志内容, 得到日志后, 转发给 LogSink
 */
class LogRecordHandler : Handler() {
    override fun close() {
    }

    override fun flush() {
    }

    override fun publish(record: LogRecord) {
        LogSink.shared.log(
                record.loggerName,
                LogLevels.levelOf(record),
                record.message, record.thrown)
    }

    companion object {
        @JvmField
        val instance = LogRecordHandler()
    }
}
