/*
 * Sets the player's playback speed (kind 0) or volume (kind 1) from a double sent by the web
 * bridge, narrowed to float.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public final class BridgeValueAction implements Runnable {
    public final WebAppBridge bridge;

    public final double value;

    public final int kind;

    public BridgeValueAction(WebAppBridge bridge, double value, int kind) {
        this.bridge = bridge;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ExoPlayer player = bridge.activity.player;
        // Without a player, every kind is ignored.
        if (player == null) {
            return;
        }
        switch (kind) {
            case 0:
                player.setPlaybackSpeed((float) value);
                return;
            case 1:
                // ExoPlayer volume runs from 0 to 1; for example, 0.5 is half volume.
                player.setVolume((float) value);
                return;
        }
    }
}
