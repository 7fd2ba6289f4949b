package `in`.drarotix.dealer.utils

/**
 * The state of one step of the installment screens: running, done with its result [Success.code]
 * (and a message), or failed with a title and a message for the error dialog.
 */
sealed class ActionPair<out T> {

    class Success<out T>(val code: T, val message: String = "") : ActionPair<T>()

    class Failure(val title: String, val message: String) : ActionPair<Nothing>()

    object Processing : ActionPair<Nothing>()
}
