package app.backpress

import fragments.BackPressCallback

// Returned when a callback is added to the dispatcher, so the callback can be removed again
// once it is no longer needed.

internal class BackCallbackCanceller(
    val dispatcher: BackDispatcher,
    val callback: BackPressCallback
) : BackCancellable {
    override fun cancel() {
        dispatcher.onBackPressedCallbacks.remove(callback)
        // Clears currentCallback only when it is this callback.
        if (dispatcher.currentCallback == callback) {
            dispatcher.currentCallback = null
        }
        callback.cancellables.remove(this)
        // The listener fires once and is then dropped, so a repeat cancel does not fire it again.
        callback.enabledChangedCallback?.invoke()
        callback.enabledChangedCallback = null
    }
}
