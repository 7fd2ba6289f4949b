package app.customer

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DialogHelper
import app.dashboard.DashboardRepository
import app.dashboard.LoadingState
import app.prefs.SharedPrefManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    val sharedPrefManager: SharedPrefManager,
    val helper: DialogHelper,
    val repository: DashboardRepository,
) : ViewModel() {

    val loadingState = MutableLiveData<Any?>()

    /** The dealer's sessions as the active-devices dialog lists them, this device first. */
    val sessionsState = MutableLiveData<Any?>()

    /**
     * Launches the repository's session termination for the given user and token. The result is
     * not returned here.
     */
    fun authenticate(userId: String, token: String) {
        // This sets the repository's shared loading state. The local loadingState is never
        // updated.
        repository.loadingState.value = LoadingState()

        viewModelScope.launch {

            repository.terminateDealerSessionByToken(userId, token)
        }
    }

    /** The helper holding the dialog the dashboard dismisses. */
    val dialogHolder: DialogHelper get() = helper

    /** Logs this dealer out: ends the session of the given token. */
    fun checkBillStatus(userId: String, token: String) {
        repository.loadingState.value = LoadingState()
        viewModelScope.launch {
            repository.terminateDealerSession(userId, token)
        }
    }

    /** Ends the login session named by param["token"] (from the sessions list). */
    fun endSession(param: HashMap<String, String>, context: Context) {
        authenticate(param["dealer_id"].orEmpty(), param["token"].orEmpty())
    }

    /**
     * Drops the result held, so that a returning screen is not shown the old one again.
     */
    fun clearError() {
        repository.results.value = null
    }
}
