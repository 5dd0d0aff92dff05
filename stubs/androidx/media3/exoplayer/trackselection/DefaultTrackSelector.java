// Stands in here for media3's DefaultTrackSelector, which Maven Central does not serve.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import java.util.ArrayList;
import java.util.List;

public final class DefaultTrackSelector {
    /** The support value that marks a track playable. */
    public static final int FORMAT_HANDLED = 4;

    public static final class Parameters {
    }

    /**
     * No format field here, unlike media3's TrackInfo, which also keeps the track's Format.
     */
    public static final class TrackInfo {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;

        public TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
        }

        public interface Factory<T> {
            List<T> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }

    /** The video tracks of the group that the support array marks playable. */
    public static List<TrackInfo> c(Parameters parameters, int[] mixedMimeTypeSupports, int rendererIndex, TrackGroup group, int[] support) {
        return playable(rendererIndex, group, support);
    }

    /** The text tracks of the group that the support array marks playable. */
    public static List<TrackInfo> f(Parameters parameters, String selectedAudioLanguage, int rendererIndex, TrackGroup group, int[] support) {
        return playable(rendererIndex, group, support);
    }

    private static List<TrackInfo> playable(int rendererIndex, TrackGroup group, int[] support) {
        List<TrackInfo> infos = new ArrayList<>();
        for (int i = 0; i < group.length; i++) {
            if (support[i] == FORMAT_HANDLED) {
                infos.add(new TrackInfo(rendererIndex, group, i));
            }
        }
        return infos;
    }
}
