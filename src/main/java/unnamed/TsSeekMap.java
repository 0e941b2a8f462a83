/*
 * Implements binary-search seeking over an MPEG-TS stream using the PCR timestamps of one PID. The
 * BinarySearchSeeker base narrows a byte range toward a target time and, on each probe, calls
 * TsTimestampSearcher.searchForTimestamp, which reads up to timestampSearchBytes from the current
 * position, scans whole 188-byte packets for PCRs, and reports whether the target lies before,
 * within or after that window. onSeekFinished drops the read buffer once the search ends.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker.DefaultSeekTimestampConverter;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class TsSeekMap extends BinarySearchSeeker {
    public TsSeekMap(
            TimestampAdjuster timestampAdjuster,
            long durationUs,
            long inputLength,
            int pcrPid,
            int timestampSearchBytes) {
        // Time range runs from 0 to durationUs + 1 and byte range from 0 to inputLength. 940 is
        // five packets.
        super(
                new DefaultSeekTimestampConverter(),
                new TsSeekMap.TsTimestampSearcher(pcrPid, timestampAdjuster, timestampSearchBytes),
                durationUs,
                0,
                durationUs + 1,
                0,
                inputLength,
                TsExtractor.TS_PACKET_SIZE,
                940);
    }

    public static final class TsTimestampSearcher implements BinarySearchSeeker.TimestampSeeker {

        /**
         * Selects which packets' PCR is read; timestampAdjuster maps raw PCR values onto the
         * microsecond timeline that targetTimestamp uses.
         */
        public final int pcrPid;
        public final TimestampAdjuster timestampAdjuster;
        public final int timestampSearchBytes;
        /**
         * Reused across probes; each search resets it to the bytes just read.
         */
        public final ParsableByteArray packetBuffer;

        public TsTimestampSearcher(
                int pcrPid, TimestampAdjuster timestampAdjuster, int timestampSearchBytes) {
            this.pcrPid = pcrPid;
            this.timestampAdjuster = timestampAdjuster;
            this.timestampSearchBytes = timestampSearchBytes;
            packetBuffer = new ParsableByteArray();
        }

        @Override
        public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp)
                throws IOException {
            long inputPosition = input.getPosition();
            // Clamps the read to what remains of the input, e.g. 20000 search bytes with 5000 left
            // reads only 5000.
            int bytesToSearch = (int) Math.min(timestampSearchBytes, input.getLength() - inputPosition);
            packetBuffer.reset(bytesToSearch);
            input.readFully(packetBuffer.getData(), /* offset= */ 0, bytesToSearch);
            return findTimestampPosition(packetBuffer, targetTimestamp, inputPosition);
        }

        @Override
        public void onSeekFinished() {
            // Releases the probe buffer after seeking; the next search resizes it again.
            packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
        }

        public final TimestampSearchResult findTimestampPosition(
                ParsableByteArray packetBuffer, long targetTimestamp, long inputPosition) {
            // Positions are relative to the buffer start; -1 and TIME_UNSET mark that no packet or
            // PCR has been seen yet.
            int limit = packetBuffer.limit();
            long endOfLastPacketPosition = -1L;
            long lastPcrPosition = -1L;
            long lastPcrTimeUs = C.TIME_UNSET;
            while (packetBuffer.bytesLeft() >= TsExtractor.TS_PACKET_SIZE) {
                byte[] data = packetBuffer.getData();
                int startOfPacket =
                        TsUtil.findSyncBytePosition(data, packetBuffer.getPosition(), limit);
                int endOfPacket = startOfPacket + TsExtractor.TS_PACKET_SIZE;
                if (endOfPacket > limit) {
                    break;
                }
                long pcrValue = TsUtil.readPcrFromPacket(packetBuffer, startOfPacket, pcrPid);
                if (pcrValue != C.TIME_UNSET) {
                    long adjustedPcrValue = timestampAdjuster.adjustTsTimestamp(pcrValue);
                    // A PCR past the target means the target lies between it and the previous PCR,
                    // so the previous PCR's packet is returned.
                    if (adjustedPcrValue > targetTimestamp) {
                        if (lastPcrTimeUs == C.TIME_UNSET) {
                            // The first sampled PCR is past the target.
                            return TimestampSearchResult.overestimatedResult(adjustedPcrValue, inputPosition);
                        }
                        return TimestampSearchResult.targetFoundResult(inputPosition + lastPcrPosition);
                    }
                    // A PCR less than 100000 µs below the target is close enough to stop; e.g.
                    // target 5,050,000 and PCR 5,000,000 returns this packet's start.
                    if (100000 + adjustedPcrValue > targetTimestamp) {
                        return TimestampSearchResult.targetFoundResult(inputPosition + startOfPacket);
                    }
                    // Otherwise records this PCR as the latest one still before the target.
                    lastPcrPosition = startOfPacket;
                    lastPcrTimeUs = adjustedPcrValue;
                }
                // Move to the next packet.
                packetBuffer.setPosition(endOfPacket);
                endOfLastPacketPosition = endOfPacket;
            }
            if (lastPcrTimeUs != C.TIME_UNSET) {
                // Every PCR seen was too early, so the target lies later and the search resumes
                // past the last complete packet scanned.
                return TimestampSearchResult.underestimatedResult(lastPcrTimeUs, inputPosition + endOfLastPacketPosition);
            } else {
                // No PCR for pcrPid appeared in the window read.
                return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
            }
        }
    }
}
