/*
 * Only holds cancellation handles and a listener for the callback's enabled state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BackCallback {
    public final List<CancellationHandle> cancellables = new ArrayList<>();
    public Runnable enabledListener;
}
