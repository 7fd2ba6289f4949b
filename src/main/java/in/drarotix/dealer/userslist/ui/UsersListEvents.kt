package `in`.drarotix.dealer.userslist.ui

/**
 * The users list's view-model streams (mUser, loading, error) carry their values as they are:
 * each value the screen observes is its content.
 */
fun <T> T.getContentIfNotHandled(): T = this
