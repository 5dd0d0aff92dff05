/*
 * Applies a long value from the web bridge to the activity's player; kind 1 seeks, and every other
 * kind does nothing.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public final class BridgeLongAction implements Runnable {
    public final WebAppBridge bridge;

    public final long value;

    public final int kind;

    public BridgeLongAction(WebAppBridge bridge, long value, int kind) {
        this.bridge = bridge;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ExoPlayer player = bridge.activity.player;
        switch (kind) {
            case 1:
                // The page gives seconds.
                if (player != null) {
                    // Example: a value of 90 seeks to 90000 ms; with no player, the call is
                    // dropped.
                    player.seekTo(value * 1000);
                }
                return;
        }
    }
}
