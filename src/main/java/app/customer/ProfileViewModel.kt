/*
 * Sends the dealer's QR image and profile image to the server on demand. The screen fills qrState
 * and profileImageState first, then calls submitDealerProfile. That method copies both values,
 * together with the stored user id, into a JsonObject and launches saveUserImage in
 * viewModelScope. resultState is not written in this class.
 */
package app.customer

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardRepository
import app.dashboard.LoadingState
import com.google.gson.JsonObject as AppInfo
import app.prefs.SharedPrefManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val context: Context,
    val repository: DashboardRepository,
    private val sharedPrefManager: SharedPrefManager
): ViewModel() {
    val qrState = MutableLiveData<Any?>()
    val profileImageState = MutableLiveData<Any?>()

    val resultState = MutableLiveData<Any?>()

    fun submitDealerProfile() {
        repository.loadingState.value = LoadingState()
        try {
            val jsonObject = AppInfo()
            jsonObject.addProperty("id", sharedPrefManager.userId)
            // A value that is not a String makes this cast throw ClassCastException, which the
            // catch below prints, and nothing is sent. A null value is added as JSON null.
            jsonObject.addProperty("dealerQRImage", qrState.value as String?)
            jsonObject.addProperty("profileImg", profileImageState.value as String?)
            viewModelScope.launch {
                // The launch captures the JsonObject as built at call time, so later changes to
                // either image state do not alter this request.
                repository.saveUserImage(jsonObject)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
