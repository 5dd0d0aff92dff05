// Stands in here for media3's Extractor, which Maven Central does not serve.
package androidx.media3.extractor;

public interface Extractor {
}
