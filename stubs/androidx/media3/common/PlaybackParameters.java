// Stands in here for media3's PlaybackParameters, which Maven Central does not serve.
package androidx.media3.common;

public final class PlaybackParameters {
    public final float speed;

    /**
     * No speed check here; media3 throws unless speed is above zero.
     */
    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
