// Stands in here for media3's TrackGroup, which Maven Central does not serve.
package androidx.media3.common;

public final class TrackGroup {
    public final int length;
    public final int type;
    private final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
        String mime = formats[0].sampleMimeType == null ? "" : formats[0].sampleMimeType;
        // Every other MIME type counts as text here; media3 gives unknown.
        this.type = mime.startsWith("video/") ? C.TRACK_TYPE_VIDEO
                : mime.startsWith("audio/") ? C.TRACK_TYPE_AUDIO : C.TRACK_TYPE_TEXT;
    }

    public Format getFormat(int index) {
        return formats[index];
    }
}
