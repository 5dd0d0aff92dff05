// Stands in here for media3's ExoPlayer, which Maven Central does not serve.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;

public interface ExoPlayer extends Player {
    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** The engine is not rebuilt here: a stand-in player that decodes nothing. */
        public ExoPlayer build() {
            // Builds again on each call; media3's Builder throws on a second build.
            return new StandInPlayer();
        }

        public static MediaSource.Factory j(MediaSource.Factory factory) {
            return factory;
        }

        public static MediaSource.Factory p(MediaSource.Factory factory) {
            return factory;
        }

        public static MediaSource.Factory c(MediaSource.Factory factory) {
            return factory;
        }

        public static MediaSource.Factory h(MediaSource.Factory factory) {
            return factory;
        }
    }
}
