// Stands in here for media3's MediaSource, which Maven Central does not serve.
package androidx.media3.exoplayer.source;

public interface MediaSource {
    interface Factory {
    }
}
