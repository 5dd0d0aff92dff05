/*
 * Relaunches MainActivity after boot, but only when "startup_enabled" in the INO_WEB_ENGINE
 * preferences is true; it defaults to false.
 */
package com.rp.magicplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && context.getSharedPreferences("INO_WEB_ENGINE", 0).getBoolean("startup_enabled", false)) {
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context has no task to start
            // the activity in.
            context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
