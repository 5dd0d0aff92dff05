// Stands in here for media3's FlagSet, which Maven Central does not serve.
package androidx.media3.common;

public final class FlagSet {
}
