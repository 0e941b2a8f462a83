/*
 * Checks media parts outside the app: TsSeekMap's timestamp searcher over a hand-built transport
 * stream, the extractor factory, SeekRangeReader's byte order, the player view, a parcel round
 * trip, id parsing and a binder proxy. packet() builds each packet, and stream joins five of them.
 * search() feeds a byte array through DefaultExtractorInput to a fresh searcher. field() reads the
 * result's declared fields by reflection for the asserts.
 */
package unnamed

import android.app.Application
import android.net.Uri
import android.os.Parcel
import com.cyratia.shortplay.repository.data.ShortDialogDataItem
import com.cyratia.shortplay.repository.data.VideoListData
import com.cyratia.shortplay.widget.ExoPlayerView
import com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.android.exoplayer2.util.TimestampAdjuster
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the pieces alone, without the app's start-up
class MediaPiecesTest {
    private val pid = 0x100

    /** A 188-byte TS packet of [packetPid], with a PCR (90 kHz) in its adaptation field when given. */
    private fun packet(pcr: Long?, packetPid: Int = pid) = ByteArray(188).also {
        it[0] = 0x47
        // The packet id is split over bytes 1 and 2: 0x100 gives 1 and 0.
        it[1] = (packetPid shr 8).toByte()
        it[2] = packetPid.toByte()
        it[3] = if (pcr == null) 0x10 else 0x20
        if (pcr != null) {
            it[4] = 183.toByte()
            it[5] = 0x10
            // Bytes 6 to 9 receive the PCR shifted right by 25, 17, 9 and 1, which are its upper
            // 32 bits; the top bit of byte 10 receives the lowest bit. For 90_000, bytes 6 to 9
            // hold 45_000 and that bit is 0.
            for (i in 0..3) it[6 + i] = (pcr shr (25 - 8 * i)).toByte()
            it[10] = ((pcr and 1) shl 7).toByte()
        }
    }

    // PCRs at 1 s (byte 0), 2 s (byte 376) and 3 s (byte 564) in five packets.
    private val stream = listOf(packet(90_000), packet(null), packet(180_000), packet(270_000), packet(null))
        .reduce { all, next -> all + next }

    private fun search(targetUs: Long, data: ByteArray = stream): TimestampSearchResult {
        // DO_NOT_OFFSET keeps PCRs as plain 90 kHz times, so 90_000 reads as 1_000_000 us; 940
        // equals the stream's length, five packets of 188 bytes.
        val searcher = TsSeekMap.TsTimestampSearcher(pid, TimestampAdjuster(TimestampAdjuster.DO_NOT_OFFSET), 940)
        val bytes = ByteArrayInputStream(data)
        // The read lambda pulls from the byte array; the input starts at position 0 and takes the
        // array's size as its length.
        return searcher.searchForTimestamp(DefaultExtractorInput({ b, o, l -> bytes.read(b, o, l) }, 0, data.size.toLong()), targetUs)
    }

    private fun TimestampSearchResult.field(name: String) =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    private fun assertResult(type: Int, position: Long, result: TimestampSearchResult) {
        assertEquals(type, result.field("type"))
        assertEquals(position, result.field("bytePositionToUpdate"))
    }

    @Test
    fun tsSearcherAnswersAsTheSeekNeeds() {
        // A target of 0.5 s lies before the first PCR, so the result points back at byte 0 and
        // carries that PCR's 1 s.
        assertEquals(1_000_000L, search(500_000).field("timestampToUpdate"))
        assertResult(TimestampSearchResult.TYPE_POSITION_OVERESTIMATED, 0, search(500_000))
        assertResult(TimestampSearchResult.TYPE_TARGET_TIMESTAMP_FOUND, 376, search(2_050_000)) // within 100 ms
        assertResult(TimestampSearchResult.TYPE_TARGET_TIMESTAMP_FOUND, 376, search(2_500_000)) // last PCR below
        // 9 s lies past every PCR, so the answer points at byte 940, the end of the range.
        assertResult(TimestampSearchResult.TYPE_POSITION_UNDERESTIMATED, 940, search(9_000_000))
        // A packet with another id gives this searcher no PCR, so it returns the shared no-result
        // object.
        assertSame(TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT, search(0, packet(90_000, packetPid = 0x101)))
    }

    @Test
    fun extractorsFactoryGivesExoPlayersExtractors() {
        val extractors = DefaultExtractorsFactory.DEFAULT.createExtractors()
        assertTrue(extractors.any { it is TsExtractor })
        val forUri = DefaultExtractorsFactory.DEFAULT.createExtractors(Uri.parse("http://h/v.ts"), emptyMap<String, List<String>>())
        // Passing a URI and headers yields the same number of extractors as the plain call.
        assertEquals(extractors.size, forUri.size)
    }

    @Test
    fun seekRangeReaderReadsBothLongsInTheHeadersByteOrder() {
        for (order in listOf(ByteOrder.BIG_ENDIAN, ByteOrder.LITTLE_ENDIAN)) {
            // Puts 5 at offset 24 and 9 at offset 32 in the chosen order; the reader never sets an
            // order itself, so getLong gives 5 and 9 only if the buffer handed in already follows
            // the header's order.
            val data = ByteBuffer.allocate(40).order(order).putLong(24, 5).putLong(32, 9).array()
            val reader = LongReader { buffer, offset ->
                buffer.clear()
                buffer.put(data, offset.toInt(), 8).flip()
                buffer.getLong()
            }
            val range = SeekRangeReader(reader, SeekHeader(order == ByteOrder.BIG_ENDIAN), 8, 1)
            assertEquals(5L, range.startValue)
            assertEquals(9L, range.endValue)
        }
    }

    @Test
    fun exoPlayerViewInflates() {
        assertNotNull(ExoPlayerView(RuntimeEnvironment.getApplication()).videoSurfaceView)
    }

    @Test
    fun dialogItemParcelLeavesCoverImageOut() {
        // isNeedUnock is left at its default.
        val item = ShortDialogDataItem().apply { index = 3; isPlay = true; isHasUnlock = true; coverImage = "c.png" }
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        // Rewinds so that createFromParcel reads from the start.
        parcel.setDataPosition(0)
        val back = ShortDialogDataItem.createFromParcel(parcel)
        assertEquals(3, back.index)
        assertTrue(back.isPlay && !back.isNeedUnock && back.isHasUnlock)
        assertNull(back.coverImage)
    }

    @Test
    fun videoIdLongIsMinusOneOnBadInput() {
        // The second constructor argument is the id text; text that is not a number, and null,
        // both give -1.
        assertEquals(42L, VideoListData(null, "42", null, null).getVideoIdLong())
        assertEquals(-1L, VideoListData(null, "abc", null, null).getVideoIdLong())
        assertEquals(-1L, VideoListData(null, null, null, null).getVideoIdLong())
    }

    @Test
    fun deviceIdProxyPassesTheDescriptorAndReadsTheReply() {
        val descriptor = "com.samsung.android.deviceidservice.IDeviceIdService"
        // A local Binder with no attached interface, so asInterface wraps it in a Proxy, which the
        // cast requires.
        val service = object : android.os.Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // enforceInterface throws unless the proxy wrote the same descriptor first.
                data.enforceInterface(descriptor)
                reply!!.writeNoException()
                reply.writeString("device-$code")
                return true
            }
        }
        val proxy = IDeviceIdService.DeviceIdServiceStub.asInterface(service) as IDeviceIdService.DeviceIdServiceStub.Proxy
        // The reply embeds the transaction code, so device-1 shows that the getter uses code 1.
        assertEquals("device-1", proxy.deviceId)
    }
}
