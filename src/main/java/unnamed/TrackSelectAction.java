/*
 * Forces one track, which the page picks by group and track index, into the player's selection and
 * replaces any override for that track's type. Without a player, or with out-of-range indices,
 * nothing changes.
 */
package unnamed;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import com.rp.magicplay.MainActivity;

import java.util.List;

public final class TrackSelectAction implements Runnable {
    public final MainActivity activity;

    public final String type;

    public final int groupIndex;

    public final int trackIndex;

    public TrackSelectAction(MainActivity activity, String type, int groupIndex, int trackIndex) {
        this.activity = activity;
        this.type = type;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    @Override
    public final void run() {
        ExoPlayer player = activity.player;
        if (player == null) {
            return;
        }
        // The indices are those buildTrackList gives.
        List<Tracks.Group> groups = player.getCurrentTracks().getGroups();
        // Indices that fall outside the current groups, such as ones from a list built before the
        // tracks changed, are dropped without any notice.
        if (groupIndex < 0 || groupIndex >= groups.size()) {
            return;
        }
        Tracks.Group group = groups.get(groupIndex);
        if (trackIndex < 0 || trackIndex >= group.length) {
            return;
        }
        // setOverrideForType clears other overrides of the same track type, so choosing an audio
        // track replaces an earlier audio choice. Example: (1,0) on [video, audio] selects the
        // first audio track. A type disabled by ActivityUiAction kind 1 stays disabled.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), trackIndex))
                .build());
    }
}
