// Stands in here for androidx.activity's back-fallback helper, which Maven Central does not serve.
package androidx.activity;

import unnamed.HostActivity;

public final class a {
    /** Runs the activity's default back action. */
    public static void d(HostActivity activity) {
        activity.onBackPressed();
    }
}
