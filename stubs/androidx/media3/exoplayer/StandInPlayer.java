// Stands in here for media3's ExoPlayer engine, which Maven Central does not serve: it decodes nothing.
package androidx.media3.exoplayer;

import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Keeps what it is told and reports the duration and tracks declared for the media item's URL. */
public final class StandInPlayer implements ExoPlayer {
    /**
     * This map is shared by every instance and keyed by the media item's uri; a URL that was never
     * declared reports C.TIME_UNSET duration and no tracks.
     */
    private static final Map<String, Object[]> declared = new HashMap<>();

    private MediaItem mediaItem;
    private int state = STATE_IDLE;
    private boolean playing;
    private long basePosition;
    private long baseTime;
    private float speed = 1f;
    private float volume = 1f;
    private int repeatMode = REPEAT_MODE_OFF;
    private TrackSelectionParameters parameters =
            new TrackSelectionParameters(Collections.emptyMap(), Collections.emptySet());
    public boolean released;

    /** Declares the duration and track groups of the stream at url. */
    public static void declare(String url, long durationMs, TrackGroup... groups) {
        declared.put(url, new Object[] {durationMs, groups});
    }

    private Object[] media() {
        Object[] media = mediaItem == null ? null : declared.get(mediaItem.uri);
        return media == null ? new Object[] {C.TIME_UNSET, new TrackGroup[0]} : media;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public boolean isPlaying() {
        return playing && state == STATE_READY;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public VideoSize getVideoSize() {
        Format format = selected(C.TRACK_TYPE_VIDEO);
        return format == null ? new VideoSize(0, 0) : new VideoSize(format.width, format.height);
    }

    @Override
    public long getCurrentPosition() {
        long position = basePosition;
        if (isPlaying()) {
            // Position is elapsed real time scaled by speed and capped at the duration; unlike
            // ExoPlayer, playback never moves to STATE_ENDED, and the repeat mode is ignored.
            position += (long) ((SystemClock.elapsedRealtime() - baseTime) * speed);
        }
        long duration = getDuration();
        return duration == C.TIME_UNSET ? position : Math.min(position, duration);
    }

    @Override
    public long getDuration() {
        return (Long) media()[0];
    }

    @Override
    public void play() {
        seekTo(getCurrentPosition());
        playing = true;
    }

    @Override
    public void pause() {
        seekTo(getCurrentPosition());
        playing = false;
    }

    @Override
    public void seekTo(long positionMs) {
        basePosition = positionMs;
        baseTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        seekTo(getCurrentPosition());
        this.speed = speed;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        seekTo(0);
    }

    @Override
    public void prepare() {
        // Unlike ExoPlayer, this goes straight to ready, with no buffering step.
        state = mediaItem == null ? STATE_IDLE : STATE_READY;
    }

    @Override
    public void release() {
        pause();
        released = true;
        state = STATE_IDLE;
    }

    @Override
    public Tracks getCurrentTracks() {
        List<Tracks.Group> groups = new ArrayList<>();
        HashSet<Integer> typesSelected = new HashSet<>();
        for (TrackGroup group : (TrackGroup[]) media()[1]) {
            boolean[] selected = new boolean[group.length];
            TrackSelectionOverride override = parameters.overrides.get(group.type);
            if (parameters.disabledTrackTypes.contains(group.type)) {
                // No track of a disabled type plays.
            } else if (override != null) {
                selected[override.trackIndex] = override.mediaTrackGroup == group;
            } else if (typesSelected.add(group.type)) {
                selected[0] = true;
            }
            groups.add(new Tracks.Group(group, selected));
        }
        return new Tracks(groups);
    }

    private Format selected(int type) {
        for (Tracks.Group group : getCurrentTracks().getGroups()) {
            for (int i = 0; i < group.length; i++) {
                if (group.getType() == type && group.isTrackSelected(i)) {
                    return group.getTrackFormat(i);
                }
            }
        }
        return null;
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        return parameters;
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }
}
