/*
 * Bundles two values and an integer kind into one object that can serve as an analytics listener
 * event, an iteration-finished event, an extractors factory or a track-info factory, depending on
 * where it is handed. Each callback casts first and second to the types its branch expects and
 * forwards them, with the callback's own arguments, to a static method of a media3 class. The kind
 * chosen at construction must match the real types of first and second, or the casts throw
 * ClassCastException. Only create and invoke(Object) look at kind; the other callbacks use the
 * fields the same way for every kind.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;

import java.util.List;
import java.util.Map;

public final class EventDispatcher implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, ExtractorsFactory,
        DefaultTrackSelector.TrackInfo.Factory {
    /**
     * Selects the branch in create and invoke(Object); any value without its own case falls
     * through to the final call of that method.
     */
    public final int kind;

    /**
     * Its type depends on kind and on the callback used, for example an EventTime for
     * invoke(Object) or a Parameters for create.
     */
    public final Object first;
    public final Object second;

    public EventDispatcher(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        // Kind 12 expects second to be an int[]; every other kind treats second as a String.
        switch (kind) {
            case 12:
                return DefaultTrackSelector.c((DefaultTrackSelector.Parameters) first, (int[]) second, rendererIndex, trackGroup, formatSupport);
        }

        return DefaultTrackSelector.f((DefaultTrackSelector.Parameters) first, (String) second, rendererIndex, trackGroup, formatSupport);
    }

    @Override
    public Extractor[] createExtractors() {
        // Does not consult kind, so first must be a DefaultSubtitleParserFactory and second a
        // Format whenever this callback is used.
        return DefaultMediaSourceFactory.a((DefaultSubtitleParserFactory) first, (Format) second);
    }

    @Override
    public void invoke(Object o) {
        AnalyticsListener analyticsListener = (AnalyticsListener) o;

        // Kind 2 and any unlisted value, such as 10, reach the TrackSelectionParameters call
        // below.
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) first, (PlaybackParameters) second, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) first, (Player.Commands) second, analyticsListener);
                return;
            case 3:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) first, (AudioAttributes) second, analyticsListener);
                return;
            case 4:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) first, (Metadata) second, analyticsListener);
                return;
            case 5:
                DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime) first, (Tracks) second, analyticsListener);
                return;
            case 6:
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) first, (List) second, analyticsListener);
                return;
            case 7:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) first, (DeviceInfo) second, analyticsListener);
                return;
            case 8:
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) first, (VideoSize) second, analyticsListener);
                return;
            case 9:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) first, (CueGroup) second, analyticsListener);
                return;
        }

        DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) first, (TrackSelectionParameters) second, analyticsListener);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Passes this object along, so the result can be built from the no-argument
        // createExtractors above.
        return ExtractorsFactoryCompat.createExtractors(this, uri, map);
    }

    @Override
    public void invoke(Object o, FlagSet flagSet) {
        AnalyticsListener listener = (AnalyticsListener) o;
        // Does not consult kind, so first must be a DefaultAnalyticsCollector and second a Player.
        DefaultAnalyticsCollector.G((DefaultAnalyticsCollector) first, (Player) second, listener, flagSet);
    }
}
