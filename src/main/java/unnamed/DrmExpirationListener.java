/*
 * Records the most recent MediaDrm expiration update, meaning the drm object, the session id and
 * the expiration time; each new call overwrites all three.
 */
package unnamed;

import android.media.MediaDrm;

public final class DrmExpirationListener implements MediaDrm.OnExpirationUpdateListener {
    public MediaDrm mediaDrm;
    public byte[] sessionId;
    public long expirationTime;

    @Override
    public void onExpirationUpdate(MediaDrm mediaDrm, byte[] sessionId, long expirationTime) {
        this.mediaDrm = mediaDrm;
        this.sessionId = sessionId;
        this.expirationTime = expirationTime;
    }
}
