/*
 * Sets the player's repeat mode from the web bridge and ignores the call when there is no player.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public final class RepeatModeAction implements Runnable {
    public final WebAppBridge bridge;

    public final int mode;

    public RepeatModeAction(WebAppBridge bridge, int mode) {
        this.bridge = bridge;
        this.mode = mode;
    }

    @Override
    public final void run() {
        ExoPlayer player = bridge.activity.player;
        if (player != null) {
            // mode is passed unchanged: Player.REPEAT_MODE_OFF is 0, REPEAT_MODE_ONE is 1 and
            // REPEAT_MODE_ALL is 2.
            player.setRepeatMode(mode);
        }
    }
}
