package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import java.util.Map;

/**
 * Adapts the uri-and-headers call shape to the plain createExtractors.
 */
public final class ExtractorsFactoryCompat {
    /** The factory's own extractors; uri and headers play no part. */
    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
