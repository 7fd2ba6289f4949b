/*
 * Ties a back-press callback's registration to a Lifecycle, observing it from construction onward.
 */
package app.backpress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import fragments.BackPressCallback

// Removes the BackPressCallback when the LifecycleOwner is destroyed;
// adds the callback to the dispatcher when STARTED and cancels it when STOPPED.
internal class LifecycleBackCallback(
    val dispatcher: BackDispatcher,
    val lifecycle: Lifecycle,
    val callback: BackPressCallback
) : LifecycleEventObserver,
    BackCancellable {
    /**
     * Holds the dispatcher registration from the latest ON_START, or null before the first start.
     */
    var cancellable: BackCallbackCanceller? = null

    init {
        lifecycle.addObserver(this)
    }

    /**
     * Stops observing, leaves the callback's cancellables and removes any live registration, so
     * later events cannot add the callback again.
     */
    override fun cancel() {
        lifecycle.removeObserver(this)
        callback.cancellables.remove(this)
        cancellable?.cancel()
        cancellable = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            cancellable = dispatcher.addCancellableCallback(callback)
        } else if (event == Lifecycle.Event.ON_STOP) {
            // The field is kept here; the next ON_START replaces it.
            cancellable?.cancel()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            cancel()
        }
    }
}
