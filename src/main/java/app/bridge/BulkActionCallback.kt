package app.bridge

import `in`.drarotix.dealer.userslist.ui.UsersListFragment

/**
 * Kind 2 sends a bulk lock and kind 0 a bulk unlock for the users ticked in the list; kind 1 runs
 * after the result dialog: it clears the selection and reloads the list.
 */
class BulkActionCallback(
    val fragment: UsersListFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> fragment.viewModel.bulkLockUnlock(fragment.activatedUserAdapter.selectedUsers.toList(), "lock")
            0 -> fragment.viewModel.bulkLockUnlock(fragment.activatedUserAdapter.selectedUsers.toList(), "unlock")
            else -> {
                fragment.activatedUserAdapter.selectedUsers.clear()
                fragment.activatedUserAdapter.refresh()
            }
        }
    }
}
