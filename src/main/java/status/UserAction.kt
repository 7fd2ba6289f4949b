package status

/**
 * What a users-list request did, handed with its response to the repository's handleResponse.
 */
enum class UserAction {
    REMOVE_SUCCESS,
    UNLOCK_USER,
    REMOVE_USER,
    ACTIVATE,
    DEACTIVATE,
    LOCK_USER
}
