package `in`.drarotix.dealer.userslist.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.UserListBinding

/*
 * The users list reads the views of fragment_users_list under these names; the binding holds them
 * under the layout's ids.
 */

val UserListBinding.searchView: SearchView get() = searchViewBulk

val UserListBinding.searchTitle: TextView get() = titletext

val UserListBinding.titleText: TextView get() = titletext

val UserListBinding.iconView: ImageView get() = iconBack

val UserListBinding.swipeRefreshLayout: SwipeRefreshLayout get() = userSwipeRefreshLayout

/** Bulk unlock mode: acts on the ticked customers as the screen's bulk flag says. */
val UserListBinding.bulkContainer: View get() = btnBulkUnlock

/** Bulk lock mode: locks the ticked customers, or unlocks them on the locked list. */
val UserListBinding.lockButton: View get() = btnBulkLock

/** Outside bulk mode: the date filter. */
val UserListBinding.unlockButton: View get() = iconSearch
