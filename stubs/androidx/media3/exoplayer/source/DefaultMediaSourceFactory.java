// Stands in here for media3's DefaultMediaSourceFactory, which Maven Central does not serve.
package androidx.media3.exoplayer.source;

import androidx.media3.common.Format;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;

public final class DefaultMediaSourceFactory {
    /** The one extractor that the subtitle parser factory makes for the format. */
    public static Extractor[] a(DefaultSubtitleParserFactory factory, Format format) {
        return new Extractor[] {factory.createExtractor(format)};
    }
}
