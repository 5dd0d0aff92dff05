/*
 * Keeps the arguments of the most recent MediaDrm key status change and overwrites them on each
 * call. hasNewUsableKey is true when that change made a key usable.
 */
package unnamed;

import android.media.MediaDrm;

import java.util.List;

public final class DrmKeyStatusListener implements MediaDrm.OnKeyStatusChangeListener {
    public MediaDrm mediaDrm;
    public byte[] sessionId;
    /**
     * The status of each key in the session, as reported in that call.
     */
    public List<MediaDrm.KeyStatus> keyInformation;
    public boolean hasNewUsableKey;

    @Override
    public void onKeyStatusChange(MediaDrm mediaDrm, byte[] sessionId, List<MediaDrm.KeyStatus> keyInformation, boolean hasNewUsableKey) {
        this.mediaDrm = mediaDrm;
        this.sessionId = sessionId;
        this.keyInformation = keyInformation;
        this.hasNewUsableKey = hasNewUsableKey;
    }
}
