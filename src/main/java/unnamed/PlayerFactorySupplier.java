/*
 * Supplies an object built by one of four ExoPlayer.Builder static methods from the stored media
 * source factory, with kind choosing the method on every get call: 0, 1 and 2 pick j, p and c, and
 * any other value picks h.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

public final class PlayerFactorySupplier implements ObjectSupplier {
    public final int kind;

    public final MediaSource.Factory mediaSourceFactory;

    public PlayerFactorySupplier(MediaSource.Factory mediaSourceFactory, int kind) {
        this.kind = kind;
        this.mediaSourceFactory = mediaSourceFactory;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.j(mediaSourceFactory);
            case 1:
                return ExoPlayer.Builder.p(mediaSourceFactory);
            case 2:
                return ExoPlayer.Builder.c(mediaSourceFactory);
        }

        return ExoPlayer.Builder.h(mediaSourceFactory);
    }
}
