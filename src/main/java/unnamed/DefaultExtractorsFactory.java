/*
 * Supplies ExoPlayer with its default set of extractors, either unconditionally or chosen per URI
 * and response headers; the shared DEFAULT instance serves callers needing no configuration.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
    public static final DefaultExtractorsFactory DEFAULT = new DefaultExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        return DefaultExtractors.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        // Delegates the URI- and header-based selection to ExtractorsFactoryUtil, handing it this
        // factory.
        return ExtractorsFactoryUtil.createExtractors(this, uri, responseHeaders);
    }
}
