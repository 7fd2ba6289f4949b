package app.dealer.users

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as g0_2
import androidx.lifecycle.viewModelScope
import app.users.action.RemoveAppAction
import app.users.action.UserStatusAction
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.userslist.data.remote.UsersListAPI
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Job as BackgroundJob
import kotlin.jvm.internal.Ref
import app.prefs.SharedPrefManager
import app.common.BusyTracker
import android.provider.Settings
import status.UserAction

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
            viewModelScope.launch { RemoveAppAction(0, repository, searchText.orEmpty(), selection(usersList)).run() }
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
            // "R" removes the app (RemoveAppAction); the other codes go through UserStatusAction.
            viewModelScope.launch { updateCallback.element = if (sortBy == "R") RemoveAppAction(if (kindOf(usersData) == 0) 1 else 2, repository, usersData.id.toString(), token(search)).run() else UserStatusAction(kindOf(usersData), repository, usersData.id.toString(), token(search), sortBy.orEmpty()).run() }
        } catch (e: Exception) {
            e.printStackTrace()
            updateCallback.element = false
        }
        return updateCallback.element
    }

    /** The bulk flag the list is refreshed for after a bulk action. */
    val mUser = g0_2<Any?>()

    /** A list request's error message. */
    val error = g0_2<Any?>()

    /** true when a row action could not be started. */
    val actionFailed = g0_2(false)

    /** The answers of the row actions and of the bulk lock/unlock. */
    val userActionResult: LiveData<Any?> get() = repository.userActionResult
    val bulkResult: LiveData<Any?> get() = repository.bulkResult

    /**
     * The customers matching searchTerm (a dd/MM/yyyy date searches by activation date) with the
     * status flag, 50 a page.
     */
    fun getSearchActivatedUsers(searchTerm: String?, flag: String?): Flow<PagingData<ActivatedUserDetailModel>> {
        status = flag
        @Suppress("UNCHECKED_CAST")
        return Pager(PagingConfig(pageSize = 50)) {
            DashboardActions(this, 0, searchTerm.orEmpty()).invoke() as PagingSource<Int, ActivatedUserDetailModel>
        }.flow
    }

    fun cancelSearch() {
        searchJob?.cancel()
    }

    /** Locks ("lock") or unlocks ("unlock") the selected customers. */
    fun bulkLockUnlock(userIds: List<Int>, lockType: String) = loadUsers(lockType, userIds.toSet())

    /** Locks the customer's phone (the enterprise endpoint for E2 customers). */
    fun requestUserAction(usersData: ActivatedUserDetailModel, token: String?) {
        repository.markBusy()
        viewModelScope.launch {
            val sent = try {
                val deviceId = Settings.Secure.getString(repository.context.contentResolver, Settings.Secure.ANDROID_ID)
                val userId = usersData.id.toString()
                val response = if (kindOf(usersData) == 0) usersApi.enterpriseLockUser(userId, token(token), deviceId)
                    else usersApi.lockUser(userId, token(token), prefs.getLockScreenDynamicMessage().ifEmpty { null }, deviceId)
                repository.handleResponse(response, UserAction.LOCK_USER)
                response.isSuccessful
            } catch (e: Exception) {
                false
            }
            if (!sent) actionFailed.value = true
        }
    }

    /** The server asked to confirm a removal ("R"): removes the customer. */
    fun confirmUserAction(usersData: ActivatedUserDetailModel?, token: String?) {
        if (usersData != null) activateUser(usersData, token, "R")
    }

    /** 0 for an enterprise (E2) customer, whose commands go through the enterprise endpoints. */
    private fun kindOf(usersData: ActivatedUserDetailModel) = if (usersData.registrationFlag == "E2") 0 else 1

    private fun token(token: String?) = JsonObject().apply {
        addProperty("dealerId", prefs.getDealerId())
        addProperty("token", token)
    }

    private fun selection(users: Set<*>) = JsonObject().apply {
        addProperty("dealerId", prefs.getDealerId())
        add("userIds", JsonArray().apply { users.forEach { add(it.toString()) } })
    }
}
