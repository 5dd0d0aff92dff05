package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static WeakHashMap viewMap = new WeakHashMap();
}
