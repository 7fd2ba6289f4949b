package app.customer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DialogHelper
import app.dashboard.DashboardRepository
import app.listener.LoadingState
import app.prefs.SharedPrefManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val sharedPrefManager: SharedPrefManager,
    private val helper: DialogHelper,
    private val repository: DashboardRepository,
) : ViewModel() {

    val loadingState = MutableLiveData<Any?>()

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
}
