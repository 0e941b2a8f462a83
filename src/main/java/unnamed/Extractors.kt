/*
 * Returns ExoPlayer's default set of extractors, either from a fresh DefaultExtractorsFactory or
 * from a factory the caller gives.
 */
package unnamed

import android.net.Uri
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory

object DefaultExtractors {
    /** ExoPlayer's default extractors, one per container format. */
    @JvmStatic
    fun createExtractors(): Array<Extractor> =
        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory().createExtractors()
}

object ExtractorsFactoryUtil {
    /** The factory's extractors; the uri and response headers do not change them. */
    @JvmStatic
    fun createExtractors(factory: ExtractorsFactory, uri: Uri, responseHeaders: Map<*, *>?): Array<Extractor> =
        factory.createExtractors()
}
