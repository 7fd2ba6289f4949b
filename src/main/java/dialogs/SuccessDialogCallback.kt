package dialogs

/**
 * Confirm action of a success dialog that only closes it.
 */
class SuccessDialogCallback : () -> Unit {
    override fun invoke() {
    }
}
