/*
 * Defines the pieces a seek index is read with: a start and end pair, a reader of one long at a
 * byte offset, and the values' byte order.
 */
package unnamed

import java.io.IOException
import java.nio.ByteBuffer

/** A range of two longs read from a seek index. */
open class SeekRangeBase {
    @JvmField
    var startValue = 0L

    @JvmField
    var endValue = 0L
}

/** Reads the 8 bytes at [offset] into [buffer] and returns them as a long in the buffer's byte order. */
fun interface LongReader {
    @Throws(IOException::class)
    fun readLong(buffer: ByteBuffer, offset: Long): Long
}

/** The header of a seek index: the byte order of its values. */
class SeekHeader(@JvmField val isBigEndian: Boolean)
