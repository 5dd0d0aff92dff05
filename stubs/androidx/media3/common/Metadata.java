// Stands in here for media3's Metadata, which Maven Central does not serve.
package androidx.media3.common;

public final class Metadata {
}
