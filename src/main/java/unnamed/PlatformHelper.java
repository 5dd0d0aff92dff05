/*
 * Static wrappers that each pass their arguments to a single Android framework call and return its
 * result, so callers reach these platform APIs through plain static methods.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.res.Resources;
import android.graphics.drawable.Icon;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaDescription;
import android.media.MediaDrm;
import android.net.Uri;

public abstract class PlatformHelper {
    public static AudioDeviceInfo[] getAudioDevices(AudioManager audioManager) {
        // GET_DEVICES_OUTPUTS limits the result to output devices; input devices are left out.
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }

    public static int checkStorageReadPermission(Activity activity) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the calling app.
        return activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    public static int checkImagesPermission(Activity activity) {
        return activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
    }

    public static int resolveColor(Resources resources, int id) {
        // The null theme means the color is resolved without applying any theme's attributes.
        return resources.getColor(id, null);
    }

    public static Notification.Action.Builder createActionBuilder(Icon icon, CharSequence title, PendingIntent intent) {
        return new Notification.Action.Builder(icon, title, intent);
    }

    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        // Request code 0 is always used, so the activity's permission-result callback cannot tell
        // these requests apart by code.
        activity.requestPermissions(permissions, 0);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void setExpirationListener(MediaDrm mediaDrm, DrmExpirationListener listener) {
        // DrmExpirationListener must be a MediaDrm.OnExpirationUpdateListener for this call to
        // compile; no Handler is given, so the platform chooses the thread for callbacks.
        mediaDrm.setOnExpirationUpdateListener(listener, null);
    }

    public static void setKeyStatusListener(MediaDrm mediaDrm, DrmKeyStatusListener listener) {
        mediaDrm.setOnKeyStatusChangeListener(listener, null);
    }
}
