/*
 * Runs a command without arguments from the web bridge: kind 0 finishes the activity, 1 pauses the
 * player, 4 resumes it, kinds 2, 3 and 5 return focus to the web view, and 6 tears the player
 * down.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.rp.magicplay.MainActivity;

public final class BridgeUiAction implements Runnable {
    public final WebAppBridge bridge;

    public final int kind;

    public BridgeUiAction(WebAppBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = bridge.activity;
        ExoPlayer player = activity.player;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                if (player != null) {
                    player.pause();
                }
                return;
            case 4:
                if (player != null) {
                    player.play();
                }
                return;
            case 2:
            case 3:
            case 5:
                activity.webView.requestFocus();
                return;
            case 6:
                if (player != null) {
                    // Clears both references after release, so later actions see null and skip,
                    // and the PlayerView no longer holds the released player.
                    player.release();
                    activity.player = null;
                    activity.playerView.setPlayer(null);
                }
                return;
        }
    }
}
