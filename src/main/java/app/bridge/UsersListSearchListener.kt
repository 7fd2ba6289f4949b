/*
 * Keeps the fragment's searchTerm and search button state in step with the search box, and runs a
 * filtered fetch on submit. The listener implements both the platform and the AppCompat
 * OnQueryTextListener, so one instance fits either SearchView. isRefreshPending is set after a
 * submitted search. It is cleared, with a loadUsers call, once c_2.y returns true for the changed
 * text.
 */
package app.bridge

import android.widget.SearchView
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.userslist.ui.UsersListFragment
import androidx.appcompat.widget.SearchView.OnQueryTextListener as QueryTextListener

class UsersListSearchListener(
    val fragment: UsersListFragment,
) : SearchView.OnQueryTextListener,
    QueryTextListener {
    /**
     * Both callbacks return true, which tells the SearchView the event has been handled.
     */
    override fun onQueryTextChange(s: String?): Boolean {
        return if (c_2.y(s)) {
            fragment.searchTerm = ""
            // Restore the full list once a submitted search is cleared
            if (fragment.isRefreshPending) {
                // The reset runs only once per submitted search, because the flag is cleared right
                // after loadUsers.
                fragment.viewModel.searchJob = null
                fragment.loadUsers()
                fragment.isRefreshPending = false
            }
            return true
        } else {
            val trimmedQuery = s.toString().trim()
            // Length is measured on the untrimmed text. For example, "ab" stores "ab" and enables
            // the button, while "a" clears searchTerm and disables it.
            val minLength = s.toString().length > 1
            if (minLength) {
                fragment.searchTerm = trimmedQuery
                val binding = fragment.binding
                binding!!.searchButton.setEnabled(true)
            } else {
                fragment.searchTerm = ""
                val binding = fragment.binding
                binding!!.searchButton.setEnabled(false)
            }
            true
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (!c_2.y(query)) {
            if (query.toString().length > 1) {
                val trimmedQuery = query.toString().trim()
                fragment.searchTerm = trimmedQuery
                val binding = fragment.binding
                binding!!.searchButton.setEnabled(true)
                fragment.viewModel.searchJob = null
                fragment.fetchUsers(fragment.currentUserFlag!!)
                // Set after fetchUsers, so that clearing the box later reloads the full list
                // through loadUsers.
                fragment.isRefreshPending = true
            } else {
                fragment.searchTerm = ""
                val binding = fragment.binding
                binding!!.searchButton.setEnabled(false)
            }
        }
        return true
    }
}
