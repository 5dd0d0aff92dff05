/*
 * A static wrapper that writes a display's size into the caller's Point.
 */
package unnamed;

import android.graphics.Point;
import android.view.Display;

public final class DisplayHelper {
    public static void getSize(Display display, Point point) {
        display.getSize(point);
    }
}
