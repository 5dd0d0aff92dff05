/*
 * Cancelling undoes a back-callback registration: the callback is removed from the dispatcher's
 * collection b, and this handle is removed from the callback's cancellables list.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Removes a back callback from its dispatcher when cancelled.
 */
public final class BackCallbackCancellable implements CancellationHandle {
    public final OnBackPressedDispatcher onBackPressedDispatcher;
    public final BackCallback onBackPressedCallback;

    public BackCallbackCancellable(OnBackPressedDispatcher onBackPressedDispatcher, BackCallback onBackPressedCallback) {
        this.onBackPressedDispatcher = onBackPressedDispatcher;
        this.onBackPressedCallback = onBackPressedCallback;
    }

    @Override
    public final void cancel() {
        this.onBackPressedDispatcher.b.remove(this.onBackPressedCallback);
        this.onBackPressedCallback.cancellables.remove(this);
        // Only when SdkChecks.isRecentSdk() holds is enabledListener cleared and the dispatcher's
        // c() called; otherwise cancel ends after the two removals.
        if (SdkChecks.isRecentSdk()) {
            this.onBackPressedCallback.enabledListener = null;
            this.onBackPressedDispatcher.c();
        }
    }
}
