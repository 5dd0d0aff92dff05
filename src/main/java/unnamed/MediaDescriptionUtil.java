/*
 * Static helpers that read a MediaDescription's media URI directly and set one on a builder by
 * delegating to PlatformHelper.
 */
package unnamed;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaDescriptionUtil {
    public static Uri getUri(MediaDescription desc) {
        return desc.getMediaUri();
    }

    public static void setUri(MediaDescription.Builder builder, Uri uri) {
        PlatformHelper.setMediaUri(builder, uri);
    }
}
