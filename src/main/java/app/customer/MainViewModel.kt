package app.customer

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.core.DialogHelper
import app.dashboard.DashboardRepository
import app.dashboard.DashboardRepository2
import app.listener.EmiClickListener
import app.listener.LoadingState
import app.prefs.SharedPrefManager
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.drarotix.dealer.R
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val sharedPrefManager: SharedPrefManager,
    private val workManager: WorkManager,
    private val updateHelper: DialogHelper,
    private val repository: DashboardRepository,
    private val apiService: DashboardRepository2
) : ViewModel() {

    val tokenState = MutableLiveData<Any?>()
    val updateState = MutableLiveData<Any?>()

    /**
     * Loading starts as soon as the view model is created. The token is forced non-null here, so a
     * stored login without a token throws during construction.
     */
    init {

        fetchData(
            sharedPrefManager.userId,
            sharedPrefManager.getLoginInfo().token!!
        )

        syncCounter()
    }

    fun fetchData(userId: String?, token: String?) {

        // The loading value is set on the calling thread before the launch, so it is already in
        // place when the session request starts.
        repository.loadingState.value = LoadingState()

        viewModelScope.launch {

            repository.getDealerSessionData(userId, token)
        }
    }

    fun syncCounter() {
        try {
            // toInt() throws for a non-numeric stored user id. That is caught below, and no
            // counter request is launched.
            val userId: Int = sharedPrefManager.userId.toInt()

            viewModelScope.launch {
                apiService.getCounter(userId)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a non-cancelable dialog with the app download link.
     */
    fun showUpdateDialog(context: Context?, appDownloadUrl: String) {

        with(updateHelper) {

            val appDownloadView =
                LayoutInflater.from(context)
                    .inflate(R.layout.dialog_app_update, null)

            appDownloadView
                .findViewById<TextView>(R.id.lblAppDownLoadLink)
                .setOnClickListener(
                    EmiClickListener(context, appDownloadUrl, 1, false)
                )

            // The dialog is stored on the helper, replacing any earlier one. The context must be
            // non-null here, even though the parameter allows null.
            alertDialog =
                AlertDialog.Builder(context!!).apply {
                    setView(appDownloadView)
                    setMessage("")
                    // Back presses and outside touches do not dismiss it.
                    setCancelable(false)
                }.create()

            alertDialog.show()
        }
    }
}
