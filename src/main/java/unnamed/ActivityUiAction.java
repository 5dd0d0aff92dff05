/*
 * Applies one fixed UI change to MainActivity, chosen by kind: turning text tracks off, hiding the
 * loader, making the player fill its parent, or reloading the page with the loader shown. Any
 * other kind does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

import com.rp.magicplay.MainActivity;

public final class ActivityUiAction implements Runnable {
    public final MainActivity activity;

    public final int kind;

    public ActivityUiAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ExoPlayer player = activity.player;
        switch (kind) {
            case 1:
                if (player != null) {
                    // Disables the text track type rather than clearing an override, so subtitles
                    // stay off until that flag is lifted; with no player, nothing changes.
                    player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                            .build());
                }
                return;
            case 4:
                activity.loader.setVisibility(View.GONE);
                return;
            case 7:
                // Replaces any size and margins set by PlayerPositionAction with full-size params.
                activity.playerView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return;
            case 9:
                // Cleared before the reload so a new main-frame error can set it again.
                activity.loadFailed = false;
                activity.loader.setVisibility(View.VISIBLE);
                activity.webView.reload();
                return;
        }
    }
}
