package app.userdetails.actions

/**
 * Confirm action of a success dialog that only closes it.
 */
class DialogExtras : () -> Unit {
    override fun invoke() {
    }
}
