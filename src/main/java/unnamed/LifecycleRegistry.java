/*
 * Records events in the order they arrive, keeping duplicates; d only appends.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleRegistry {
    public final List<LifecycleEvent> events = new ArrayList<>();

    public void d(LifecycleEvent event) {
        events.add(event);
    }
}
