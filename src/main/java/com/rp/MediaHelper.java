package com.rp;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class MediaHelper {
    private static MediaHelper instance;

    public final Context context;

    private MediaHelper(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application context so the singleton never holds an activity; later calls ignore
     * their context argument.
     */
    public static synchronized MediaHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MediaHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** True when the device lists at least one decoder. */
    public boolean isCodecReady() {
        // Any decoder counts; an empty codec list returns false.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                return true;
            }
        }
        return false;
    }

    /** The page function a fetch answers: 0 for getFromUrlB64Splitted, else getFromUrl and getFromUrlB64. */
    public String getCallbackName(int kind) {
        // Any kind other than 0 gets the getFromUrl callback.
        return kind == 0 ? "window.getFromUrlB64SplittedCallback" : "window.getFromUrlCallback";
    }
}
