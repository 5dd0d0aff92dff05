// Stands in here for media3's DefaultAnalyticsCollector, which Maven Central does not serve.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

/**
 * Only static forwarding helpers exist here; media3's collector also tracks event times and
 * notifies its registered listeners.
 */
public class DefaultAnalyticsCollector {
    public static void U(AnalyticsListener.EventTime t, PlaybackParameters v, AnalyticsListener l) {
        l.onPlaybackParametersChanged(t, v);
    }

    public static void j0(AnalyticsListener.EventTime t, Player.Commands v, AnalyticsListener l) {
        l.onAvailableCommandsChanged(t, v);
    }

    public static void l0(AnalyticsListener.EventTime t, AudioAttributes v, AnalyticsListener l) {
        l.onAudioAttributesChanged(t, v);
    }

    public static void e0(AnalyticsListener.EventTime t, Metadata v, AnalyticsListener l) {
        l.onMetadata(t, v);
    }

    public static void h0(AnalyticsListener.EventTime t, Tracks v, AnalyticsListener l) {
        l.onTracksChanged(t, v);
    }

    public static void Y(AnalyticsListener.EventTime t, List v, AnalyticsListener l) {
        l.onCues(t, v);
    }

    public static void c0(AnalyticsListener.EventTime t, DeviceInfo v, AnalyticsListener l) {
        l.onDeviceInfoChanged(t, v);
    }

    public static void f(AnalyticsListener.EventTime t, VideoSize v, AnalyticsListener l) {
        l.onVideoSizeChanged(t, v);
    }

    public static void B(AnalyticsListener.EventTime t, CueGroup v, AnalyticsListener l) {
        l.onCues(t, v);
    }

    public static void r(AnalyticsListener.EventTime t, TrackSelectionParameters v, AnalyticsListener l) {
        l.onTrackSelectionParametersChanged(t, v);
    }

    /**
     * The collector argument is ignored, and the events carry only flags, without the event times
     * that media3 attaches.
     */
    public static void G(DefaultAnalyticsCollector collector, Player player, AnalyticsListener l, FlagSet flags) {
        l.onEvents(player, new AnalyticsListener.Events(flags));
    }
}
