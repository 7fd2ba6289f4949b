/*
 * Serves as a swipe-to-refresh listener, a Play services task completion listener and a plain
 * callback for several screens. Kind chooses what onRefresh and onComplete do, and target holds
 * the screen or view model they act on. The refresh kinds reload a user list, a dashboard or user
 * details. The completion kinds take a push token from a finished task, send it to the server and
 * cache it in shared preferences. accept and applySelectedTab ignore kind and always cast target
 * to their own type.
 */
package androidx.work.impl

import app.dealer.viewmodel.DealerViewModel
import app.dealer.viewmodel.prefetch
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.di.BaseActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.MainScope
import app.customer.DashboardViewModel
import app.customer.MainViewModel
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.auth.data.dtos.LoginUserModel
import `in`.drarotix.dealer.dashboard.ui.EmiDueAlertFragment
import `in`.drarotix.dealer.dashboard.ui.lblDueAlert
import `in`.drarotix.dealer.dashboard.ui.lblOffers
import `in`.drarotix.dealer.dashboard.ui.lblTitle
import `in`.drarotix.dealer.dashboard.ui.RunningPhoneQrFragment
import `in`.drarotix.dealer.user_details_e_one.ui.UserDetailsE1Fragment
import `in`.drarotix.dealer.user_details_e_two.ui.UserDetailsE2Fragment
import `in`.drarotix.dealer.userslist.ui.UsersListFragment
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog
import com.google.gson.JsonObject as AppInfo
import app.dashboard.handlers.DashboardObserver
import app.dashboard.handlers.SweetAlertDismissAnimListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshListener
import app.listener.LoadingState
import kotlinx.coroutines.launch
import com.google.android.gms.tasks.OnCompleteListener as CompleteListener
import com.google.android.gms.tasks.Task as PendingTask

/**
 * Callback object whose behaviour is selected by [kind]; [target] is the object it works on.
 */
class g_2(@JvmField val kind: Int, @JvmField val target: Any?) : RefreshListener,
    CompleteListener<String> {

    /**
     * Kind 2 is the users list, 6 the dashboard and 16 the first details screen. Any other kind
     * treats target as UserDetailsE2Fragment, so a wrong kind fails with ClassCastException.
     */
    override fun onRefresh() {
        when (this.kind) {
            2 -> {
                val fragment = this.target as UsersListFragment
                val controller = fragment.activatedUserAdapter
                if (Build.ID != null) {
                    Log.isLoggable("Paging", 3)
                }
                // The adapter is refreshed, and the spinner is cleared right away instead of when
                // the new data arrives.
                controller.refresh()
                val binding = fragment.binding
                binding.userSwipeRefreshLayout.isRefreshing = false
            }

            6 -> {
                val fragment = this.target as RunningPhoneQrFragment
                val activeDialog: SweetAlertDialog? = BaseActivity.sweetAlert
                // If the check on the fragment's context passes, the dashboard is reloaded.
                // Otherwise the spinner stops, the loader's visibility changes, and a failure
                // dialog shows the contentInternet message.
                if (com.bumptech.glide.c_2.x(fragment.requireContext())) {
                    (fragment.viewModelLazy.value as DashboardViewModel).loadDashboard(fragment.requireContext())
                } else {
                    fragment.binding.swipeLayout.isRefreshing = false
                    fragment.binding.loader.visibility = 8
                    val message: String = fragment.getString(R.string.contentInternet)
                    (fragment.sweetAlertDialogFactory.invoke(fragment.requireContext(), 1) as SweetAlertDialog)
                        .setTitleText(fragment.getString(R.string.lblFailed))
                        .setContentText(message)
                        .setConfirmClickListener(SweetAlertDismissAnimListener())
                        .show()
                }
            }

            // Kind 16 reloads through the features view model. Any other unmatched kind uses the
            // E2 fragment's own loader.
            16 -> (this.target as UserDetailsE1Fragment).featuresViewModel.reload()
            else -> (this.target as UserDetailsE2Fragment).loadUserDetails()
        }
    }

    /**
     * Passes the value straight to the observer held in target, whatever kind is.
     */
    fun accept(value: Any?) {
        (this.target as DashboardObserver).invoke(value)
    }

    fun applySelectedTab(bundle: Bundle) {
        val fragment = this.target as EmiDueAlertFragment
        val selectedTab = bundle.getString("selected_tab")
        // A missing selected_tab falls back to the due-alert tab, and only the exact value
        // "offers" switches to offers. For example, null and "abc" both show "Due alert".
        if ((selectedTab ?: "emi_due_alert") == "offers") {
            fragment._binding!!.lblTitle.text = "Notifications"
            val recyclerView = fragment._binding!!.recyclerView
            recyclerView.adapter = fragment.offersAdapter
            val lblOffers = fragment._binding!!.lblOffers
            val lblDueAlert = fragment._binding!!.lblDueAlert
            // The tab being shown is passed first and the other second. The due-alert branch below
            // swaps the order.
            fragment.selectTab(lblOffers, lblDueAlert)
            return
        }

        fragment._binding!!.lblTitle.text = "Due alert"
        val recyclerView = fragment._binding!!.recyclerView
        recyclerView.adapter = fragment.emiDueAlertAdapter
        val lblDueAlert = fragment._binding!!.lblDueAlert
        val lblOffers = fragment._binding!!.lblOffers
        fragment.selectTab(lblDueAlert, lblOffers)
    }

    /**
     * Kind 3 logs in with the new token. Any other kind treats target as MainViewModel and syncs
     * the token only when it has changed.
     */
    override fun onComplete(task: PendingTask<String>) {
        when (this.kind) {
            3 -> {
                val viewModel = this.target as DealerViewModel
                if (task.isSuccessful()) {
                    // A successful task must carry a non-null token; a null result throws
                    // NullPointerException here.
                    val token = (task.getResult() as String?)!!
                    val session = viewModel.session
                    // The status is set to loading before the request starts, so observers see
                    // progress straight away.
                    viewModel.repository.status.value = LoadingState<Any>()
                    val body = AppInfo()
                    val user: LoginUserModel = session.getUser()
                    val prefs = session.prefs
                    body.addProperty("username", user.phone)
                    // A missing stored password is sent as an empty string.
                    val password = prefs.getString("distributer_pass", "")
                    body.addProperty("password", password ?: "")
                    body.addProperty("fcmtoken", token)
                    // Not the login screen's scope: that screen closes as the PIN screen opens, often before the token arrives.
                    MainScope().launch {
                        viewModel.prefetch(body)
                    }
                    // The token is cached as soon as the request is launched, without waiting for
                    // its result.
                    val editor = prefs.edit()
                    editor.putString("dealer_fcm_token", token)
                    editor.apply()
                }
            }

            else -> {
                val viewModel = this.target as MainViewModel
                if (task.isSuccessful()) {
                    val token = task.getResult() as String?
                    val session = viewModel.session
                    session.prefs.getString("dealer_fcm_token", "")!!
                    // The new token is compared with the cached one, and the server update runs
                    // only when they differ. For example, a second completion with the same token
                    // sends nothing.
                    val savedToken = session.prefs.getString("dealer_fcm_token", "")!!
                    if (savedToken != token) {
                        val body = AppInfo()
                        body.addProperty("id", session.getUserId())
                        body.addProperty("token", token)
                        viewModel.viewModelScope.launch {
                            viewModel.repository.updateDealerFcmToken(body)
                        }
                        // The cache is written once the update is launched, independent of its
                        // outcome.
                        val editor = session.prefs.edit()
                        editor.putString("dealer_fcm_token", token)
                        editor.apply()
                    }
                }
            }
        }
    }
}
