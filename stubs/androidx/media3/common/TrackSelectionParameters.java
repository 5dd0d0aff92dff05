// Stands in here for media3's TrackSelectionParameters, which Maven Central does not serve.
package androidx.media3.common;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TrackSelectionParameters {
    /** The override of each track type. */
    public final Map<Integer, TrackSelectionOverride> overrides;
    public final Set<Integer> disabledTrackTypes;

    public TrackSelectionParameters(Map<Integer, TrackSelectionOverride> overrides, Set<Integer> disabledTrackTypes) {
        this.overrides = overrides;
        this.disabledTrackTypes = disabledTrackTypes;
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    public static final class Builder {
        private final Map<Integer, TrackSelectionOverride> overrides;
        private final Set<Integer> disabledTrackTypes;

        Builder(TrackSelectionParameters parameters) {
            overrides = new HashMap<>(parameters.overrides);
            disabledTrackTypes = new HashSet<>(parameters.disabledTrackTypes);
        }

        public Builder setOverrideForType(TrackSelectionOverride override) {
            overrides.put(override.getType(), override);
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTrackTypes.add(trackType);
            } else {
                disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        /**
         * This build hands out the builder's own map and set, so later builder calls still change
         * the built parameters, unlike media3's immutable ones.
         */
        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(overrides, disabledTrackTypes);
        }
    }
}
