package app.dealer.users

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.g0_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.q0_2
import androidx.lifecycle.y0_2
import common.CoroutineLauncher
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.userslist.data.remote.UsersListAPI
import javax.inject.Inject
import jobs.BackgroundJob
import kotlin.jvm.internal.Ref
import preferences.SharedPrefManager
import tracking.BusyTracker

@HiltViewModel
class UsersViewModel @Inject constructor(savedStateHandle: SavedStateHandle,
                                         val prefs: SharedPrefManager,
                                         repository: BusyTracker,
                                         usersApi: UsersListAPI) : ViewModel() {

    var searchJob: BackgroundJob? = null

    val loading = g0_2(false)

    val usersApi: UsersListAPI

    val repository: BusyTracker

    /**
     * Sent as the status filter when the users list request is built.
     */
    var status: String? = null

    init {
        this.usersApi = usersApi
        this.repository = repository
    }

    fun loadUsers(searchText: String?, usersList: Set<*>) {
        try {
            // Busy is marked before the launch. If the launch throws, the error is printed and the
            // method returns normally.
            repository.markBusy()
            CoroutineLauncher.launch(y0_2.h(this), null, null, q0_2(this, searchText, usersList, null, 1), 3)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun activateUser(usersData: ActivatedUserDetailModel, search: String?, sortBy: String?): Boolean {
        // Shared with the launched task; false when the update could not be started
        val updateCallback = Ref.BooleanRef()
        // The result is read as soon as the launch returns. It is false only when the launch
        // threw, unless the task itself changed it before then.
        updateCallback.element = true
        try {
            repository.markBusy()
            // The same ref is passed to the task, so the task can write to it after this method
            // has returned.
            CoroutineLauncher.launch(y0_2.h(this), null, null, p0_2(usersData, updateCallback, this, sortBy, search, null, 2), 3)
        } catch (e: Exception) {
            e.printStackTrace()
            updateCallback.element = false
        }
        return updateCallback.element
    }
}
