/*
 * Starts playback of a url from the web bridge, for kind 0 only. Any existing player is released,
 * a new ExoPlayer takes its place in both the activity and the PlayerView, and the new player then
 * seeks, prepares and plays.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.rp.magicplay.MainActivity;

public final class BridgeMediaAction implements Runnable {
    public final WebAppBridge bridge;

    public final String url;

    public final long position;

    public final int kind;

    public BridgeMediaAction(WebAppBridge bridge, String url, long position, int kind) {
        this.bridge = bridge;
        this.url = url;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = bridge.activity;
        switch (kind) {
            case 0:
                if (activity.player != null) {
                    // Released before it is replaced so its resources are freed; the reference is
                    // overwritten just below.
                    activity.player.release();
                }
                ExoPlayer player = new ExoPlayer.Builder(activity).build();
                activity.player = player;
                activity.playerView.setPlayer(player);
                player.setMediaItem(MediaItem.fromUri(url));
                // The page gives seconds.
                player.seekTo(position * 1000);
                // The seek is set before prepare so loading begins at the given position; for
                // example, 30 gives 30000 ms.
                player.prepare();
                player.play();
                return;
        }
    }
}
