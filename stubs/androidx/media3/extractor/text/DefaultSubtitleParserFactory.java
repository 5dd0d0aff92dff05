// Stands in here for media3's DefaultSubtitleParserFactory, which Maven Central does not serve.
package androidx.media3.extractor.text;

import androidx.media3.common.Format;
import androidx.media3.extractor.Extractor;

public final class DefaultSubtitleParserFactory {
    public Extractor createExtractor(Format format) {
        return new SubtitleExtractor(format);
    }

    /** Extracts the subtitles of one format. */
    public static final class SubtitleExtractor implements Extractor {
        public final Format format;

        SubtitleExtractor(Format format) {
            this.format = format;
        }
    }
}
