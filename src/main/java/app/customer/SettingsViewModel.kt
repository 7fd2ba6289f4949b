package app.customer

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dashboard.DashboardRepository
import app.prefs.SharedPrefManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val context: Context,
    val repository: DashboardRepository,
    val sharedPrefManager: SharedPrefManager
) : ViewModel() {

    /**
     * Not written in this class, so any value reaching observers is set elsewhere.
     */
    val loadingState = MutableLiveData<Any?>()

    /** The typed feedback message (two-way bound to the text field). */
    @JvmField
    val input = MutableLiveData<Any?>()
}
