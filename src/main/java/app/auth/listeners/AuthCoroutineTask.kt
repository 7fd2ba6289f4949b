/*
 * Runs one deferred job per mode number against the object passed in, casting that object to the
 * type the mode expects. Mode 0 waits on the splash screen and then routes by stored login state.
 * Modes 2, 3, 4, 7 and every other value start repository or loader fetches on the list,
 * dashboard, banner, user-action or device-control view models. The caller must pass an object
 * that matches the mode, or the cast throws ClassCastException.
 */
package app.auth.listeners

import app.customer.BannerViewModel
import app.customer.DashboardViewModel
import app.customer.ListViewModel
import app.devicecontrol.DeviceControlViewModel
import app.userdetail.UserActionViewModel
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.auth.ui.SplashFragment
import kotlinx.coroutines.delay
import navigation.NavigationHelper
import com.google.gson.JsonObject as AppInfo

/**
 * authFragmentRef is held untyped, and each branch of run casts it to the type its mode needs.
 */
class AuthCoroutineTask(private val mode: Int, private val authFragmentRef: Any?) {
    public suspend fun run(receiver: Any?): Any? {
        val fragment = authFragmentRef
        when (mode) {
            0 -> {
                val splashFragment = fragment as SplashFragment
                // Keeps the splash screen up for 3.5 seconds; because delay suspends, cancelling
                // the calling coroutine during the wait skips navigation entirely.
                delay(3500L)
                if (splashFragment.sharedPrefManager.preferences.getBoolean(
                        "isLoggedIn",
                        false
                    )
                ) {
                    // A logged-in user is sent back to login with the flag cleared when c_2.y
                    // returns true for the string stored under this key, or for an empty string
                    // when none is stored. Otherwise the user goes to the fingerprint scan.
                    if (c_2.y(
                            splashFragment.sharedPrefManager.preferences.getString(
                                "_gmmlockerLockAppPin",
                                ""
                            )
                                ?: ""
                        )
                    ) {
                        NavigationHelper.findNavController(splashFragment)
                            .navigate(R.id.action_splashFragment_to_loginFragment, null)
                        // With the flag now false, the next launch takes the not-logged-in branch
                        // and also lands on login.
                        splashFragment.sharedPrefManager.setLoggedIn(false)
                    } else {
                        NavigationHelper.findNavController(splashFragment)
                            .navigate(R.id.action_splashFragment_to_fingerPrintScanFragment, null)
                    }
                } else {
                    NavigationHelper.findNavController(splashFragment)
                        .navigate(R.id.action_splashFragment_to_loginFragment, null)
                }
            }
            2 -> {
                val viewModel = fragment as ListViewModel
                viewModel.repository.fetchKeyList(
                    viewModel.sharedPrefManager.getDealerId(),
                    20
                )
            }
            3 -> {
                val viewModel = fragment as DashboardViewModel
                viewModel.sharedPrefManager.getDealerId()
                viewModel.repository.fetchRunningAppQrUrl()
            }
            4 -> {
                val viewModel = fragment as BannerViewModel
                viewModel.repository.fetchVideosList()

            }
            7 -> {
                val viewModel = fragment as UserActionViewModel
                val appInfo = AppInfo()
                appInfo.addProperty("dealerId", viewModel.sharedPrefManager.getDealerId())
                // userDetail must be set before this mode runs, or the !! throws.
                appInfo.addProperty("userId", viewModel.userDetail!!.id)
                viewModel.secondaryLoader.fetchUserActions(appInfo)
            }
            else -> {
                // Any mode not matched above, such as 1 or 5, lands here.
                val viewModel = fragment as DeviceControlViewModel
                val appInfo = AppInfo()
                appInfo.addProperty("dealerId", viewModel.sharedPrefManager.getDealerId())
                appInfo.addProperty("userId", viewModel.userDetail!!.id)
                viewModel.repository.fetchDeviceDetails(appInfo)
            }
        }
        return Unit
    }
}
