/*
 * Uses text from the web bridge according to kind: kinds 0 and 2 show it as a long or short toast,
 * and kind 1 parses it as a colour for the web view's parent background.
 */
package unnamed;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

public final class BridgeTextAction implements Runnable {
    public final WebAppBridge bridge;

    public final String text;

    public final int kind;

    public BridgeTextAction(WebAppBridge bridge, String text, int kind) {
        this.bridge = bridge;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Toast.makeText(bridge.activity, text, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(bridge.activity, text, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                // The layout's root behind the web view.
                try {
                    ((View) bridge.activity.webView.getParent()).setBackgroundColor(Color.parseColor(text));
                } catch (IllegalArgumentException e) {
                    Log.w("MagicPlay", "Bad colour: " + text);
                }
                return;
        }
    }
}
