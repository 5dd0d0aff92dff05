package unnamed;

import android.widget.ListView;

/**
 * A static wrapper that scrolls a ListView's content by y pixels through scrollListBy.
 */
public final class ListScrollHelper {
    public static void scrollBy(ListView list, int y) {
        list.scrollListBy(y);
    }
}
