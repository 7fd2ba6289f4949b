/*
 * Runs one action chosen by kind: 0 and 1 make the BackDispatcher update its enabled callbacks, 2
 * sets the FlagHolder's flag to true, and any other kind sets it to false.
 */
package app.backpress

import functions.NoArgAction
import toggles.FlagHolder

internal class BackCallbackAction(
    val kind: Int,
    val receiver: Any,
) : NoArgAction {
    override fun invoke() {
        when (kind) {
            0, 1 -> (receiver as BackDispatcher).updateEnabledCallbacks()
            2 -> (receiver as FlagHolder).flag.setValue(true)
            3 -> (receiver as FlagHolder).flag.setValue(false)
            else -> (receiver as FlagHolder).flag.setValue(false)
        }
    }
}
