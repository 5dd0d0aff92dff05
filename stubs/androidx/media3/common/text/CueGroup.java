// Stands in here for media3's CueGroup, which Maven Central does not serve.
package androidx.media3.common.text;

public final class CueGroup {
}
