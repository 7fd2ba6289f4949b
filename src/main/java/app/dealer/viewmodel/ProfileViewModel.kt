package app.dealer.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.dashboard.LoadingState
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.drarotix.dealer.R
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val repository: AuthRepository,
    val context : Context
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    /**
     * profileData is the same LiveData object as loading, not a copy, so observers of either get
     * identical values.
     */
    val profileData = loading

    /** A failed reset's (title, message) alert. */
    val contentText = MutableLiveData<Pair<String, String>>()

    /**
     * Sends the reset request; the answer arrives on repository.result. A failure to send posts
     * the failed label with the error's message (or the generic retry text) to contentText.
     */
    fun resetPassword(username: String?, password: String?, newPassword: String?) {
        viewModelScope.launch {
            try {
                repository.result.value = LoadingState()
                val params = JsonObject()
                params.addProperty("username", username)
                params.addProperty("password", password)
                params.addProperty("newPassword", newPassword)
                repository.resetPassword(params)
            } catch (e: Exception) {
                val message = e.message ?: context.getString(R.string.something_went_wrong_please_try_again)
                contentText.postValue(Pair(context.getString(R.string.lblFailed), message))
            }
        }
    }
}
