package unnamed;

import android.os.Build;

/**
 * Reports whether the device runs API level 33 or later.
 */
public final class SdkChecks {
    public static boolean isRecentSdk() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
