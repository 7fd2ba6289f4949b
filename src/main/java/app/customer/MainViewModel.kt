/*
 * Coordinates the main screen's startup and background checks. On creation it requests dashboard
 * data using the stored user id and login token, then starts the EMI alert call on
 * DashboardRepository2. Separate calls show a non-cancelable update dialog when the server's
 * version string differs from the installed one, handle the Firebase messaging token, and observe
 * WorkManager's unique "daily_notification_work" to schedule the daily notification. The
 * forever-observer is kept in fields so that repeat calls can swap it and onCleared can remove it.
 */
package app.customer

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.g_2
import app.auth.listeners.MultiCallback
import app.notifications.NotificationScheduler
import com.google.firebase.messaging.FirebaseMessaging
import `in`.drarotix.dealer.dashboard.data.dtos.DashboardDetailModel
import app.core.DialogHelper
import app.dashboard.DashboardRepository
import app.dashboard.DashboardRepository2
import app.listener.EmiClickListener
import app.dashboard.LoadingState
import app.prefs.SharedPrefManager
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.drarotix.dealer.R
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    val sharedPrefManager: SharedPrefManager,
    private val workManager: WorkManager,
    private val updateHelper: DialogHelper,
    val repository: DashboardRepository,
    val apiService: DashboardRepository2
) : ViewModel() {

    val tokenState = MutableLiveData<Any?>()
    val updateState = MutableLiveData<Any?>()

    /**
     * These two fields track the single forever-observer. observeForever has no lifecycle to end
     * it, so without them each registration would outlive the view model.
     */
    private var notificationWorkLiveData: LiveData<List<WorkInfo>>? = null
    private var notificationWorkObserver: Observer<List<WorkInfo>>? = null

    /** The stored login, which the FCM-token check reads. */
    val session: SharedPrefManager get() = sharedPrefManager

    init {

        // token!! throws NullPointerException when no login token is stored, so this view model
        // can only be created after login.
        fetchData(
            sharedPrefManager.userId,
            sharedPrefManager.getLoginInfo().token!!
        )

        syncCounter()
    }

    /**
     * Null arguments become the literal text "null" through toString. For example, a null userId
     * is sent as "null".
     */
    fun fetchData(userId: String?, token: String?) {

        repository.loadingState.value = LoadingState()

        viewModelScope.launch {

            repository.fetchDashboardData(userId.toString(), token.toString())
        }
    }

    fun syncCounter() {
        try {
            // For a non-numeric id, toInt throws and the catch only prints the error, so the EMI
            // alert request is skipped without any message.
            val userId: Int = sharedPrefManager.userId.toInt()

            viewModelScope.launch {
                apiService.emiAlert(userId)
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

            // Inflating with a null parent drops the root's layout params from the XML; the dialog
            // supplies the params once the view is set.
            val appDownloadView =
                LayoutInflater.from(context)
                    .inflate(R.layout.dialog_app_update, null)

            // The download link's tap handling is delegated to EmiClickListener, which receives
            // the URL and the fixed arguments 1 and false.
            appDownloadView
                .findViewById<TextView>(R.id.lblAppDownLoadLink)
                .setOnClickListener(
                    EmiClickListener(context, appDownloadUrl, 1, false)
                )

            // The created dialog is kept in the helper's third property, so it stays reachable for
            // dismissal after this method returns.
            third =
                AlertDialog.Builder(context!!).apply {
                    setView(appDownloadView)
                    setMessage("")
                    // With cancelable set to false, back presses and outside taps do not close the
                    // dialog.
                    setCancelable(false)
                }.create()

            (third as AlertDialog).show()
        }
    }

    /**
     * Schedules the daily EMI-payment notification work unless it is already scheduled (the work
     * list for its unique name is empty).
     */
    fun checkNotificationWorker() {
        // Removing the previous observer first means repeated calls leave at most one observer
        // registered.
        notificationWorkObserver?.let { notificationWorkLiveData?.removeObserver(it) }
        // A new MultiCallback and NotificationScheduler are built on every emission, so no state
        // carries over from one update to the next.
        val observer = Observer<List<WorkInfo>> { MultiCallback(2, NotificationScheduler(workManager)).invoke(it) }
        // The LiveData reports the work list for that unique name, and the observer is called
        // again each time the list changes.
        notificationWorkLiveData = workManager.getWorkInfosForUniqueWorkLiveData("daily_notification_work")
            .also { it.observeForever(observer) }
        notificationWorkObserver = observer
    }

    /**
     * Detaches the forever-observer and clears both fields before the base cleanup runs. Without
     * this, the observer and the WorkManager it captures would outlive the view model.
     */
    override fun onCleared() {
        notificationWorkObserver?.let { notificationWorkLiveData?.removeObserver(it) }
        notificationWorkObserver = null
        notificationWorkLiveData = null
        super.onCleared()
    }

    /** Sends the FCM token to the server when it differs from the one stored. */
    fun getFireBaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(g_2(0, this))
    }

    /** Shows the app-update dialog when the server names another version than this one. */
    fun checkAppVersion(context: Context, stats: DashboardDetailModel) {
        // versionName can be null. In that case any non-empty server version counts as different;
        // for example, "2.1" against null shows the dialog.
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // This is a plain string comparison, so "1.0" against "1.0.0" counts as different. A
        // server version lower than the installed one also shows the dialog.
        if (stats.appVersion.isNotEmpty() && stats.appVersion != installed) {
            showUpdateDialog(context, stats.appDownloadUrl)
        }
    }
}
