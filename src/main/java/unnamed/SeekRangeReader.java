/*
 * Reads one start/end pair of longs from a table of fixed-size entries, honouring the header's
 * byte order, into the inherited range fields.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SeekRangeReader extends SeekRangeBase {
  public SeekRangeReader(LongReader reader, SeekHeader header, long indexOffset, int entryIndex) throws IOException {
    final ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
    buffer.order(header.isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // Each entry is 16 bytes: two consecutive longs.
    final long offset = indexOffset + entryIndex * 16;
    super.startValue = reader.readLong(buffer, offset);
    super.endValue = reader.readLong(buffer, offset + Long.BYTES);
  }
}
