// Stands in here for media3's AudioAttributes, which Maven Central does not serve.
package androidx.media3.common;

public final class AudioAttributes {
}
