/*
 * Acts on two strings from the web bridge according to kind. Kinds 0, 2 and 3 pass a url and a
 * callback name to bridge.fetchToCallback. Kind 1 shows a dialog with an OK button.
 */
package unnamed;

import android.app.AlertDialog;

public final class BridgeStringAction implements Runnable {
    public final WebAppBridge bridge;

    public final String first;

    public final String second;

    public final int kind;

    public BridgeStringAction(WebAppBridge bridge, String first, String second, int kind) {
        this.bridge = bridge;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            case 2:
            case 3:
                // first is the url, second the callback.
                bridge.fetchToCallback(first, second);
                return;
            case 1:
                // first is the title, second the message.
                new AlertDialog.Builder(bridge.activity)
                        .setTitle(first)
                        .setMessage(second)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
        }
    }
}
