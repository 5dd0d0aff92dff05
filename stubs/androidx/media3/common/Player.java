// Stands in here for media3's Player, which Maven Central does not serve.
package androidx.media3.common;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    int getPlaybackState();

    boolean isPlaying();

    float getVolume();

    void setVolume(float volume);

    VideoSize getVideoSize();

    long getCurrentPosition();

    long getDuration();

    void play();

    void pause();

    void seekTo(long positionMs);

    void setPlaybackSpeed(float speed);

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void release();

    Tracks getCurrentTracks();

    TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);

    /**
     * Commands has no members here, unlike media3, where it holds the set of available commands.
     */
    final class Commands {
    }
}
