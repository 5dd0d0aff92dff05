// Stands in here for androidx.activity's OnBackPressedDispatcher, which Maven Central does not serve.
package androidx.activity;

import java.util.ArrayDeque;

public final class OnBackPressedDispatcher {
    /** The added callbacks. */
    public final ArrayDeque<Object> b = new ArrayDeque<>();

    /** Whether any callback is still registered, as c() last found it. */
    public boolean hasEnabledCallbacks;

    public final void c() {
        hasEnabledCallbacks = !b.isEmpty();
    }
}
