// Stands in here for media3's Format, which Maven Central does not serve.
package androidx.media3.common;

public final class Format {
    public final String id;
    public final String label;
    public final String language;
    public final String sampleMimeType;
    public final int width;
    public final int height;
    public final int bitrate;

    /**
     * Public here, unlike media3, whose Format is built through Format.Builder.
     */
    public Format(String id, String label, String language, String sampleMimeType, int width, int height, int bitrate) {
        this.id = id;
        this.label = label;
        this.language = language;
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }
}
