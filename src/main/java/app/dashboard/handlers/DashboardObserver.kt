/*
 * Dispatches callbacks for the dashboard screen by the integer kind fixed at construction. Kind 0
 * handles the dashboard load result, 1 the upcoming-EMI list result, 2 a menu list, and 3 an
 * app-update check; 4 finishes the activity, and any other value handles a result that branches on
 * the fragment's firstLoad flag. Every branch reaches into the fragment's binding, preferences or
 * view models, so the fragment must be attached and hold a live view when invoked. The kind 0
 * success path builds the menu list and publishes it to the main view model state. It also
 * registers a kind 2 instance, wrapped in LambdaObserver, on that state's upcomingEmi, saves
 * counts and flags to preferences, and sets firstLoad from the active flag, possibly calling
 * authenticate.
 */
package app.dashboard.handlers

import app.adapter.ImageSliderAdapter
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import app.bridge.LambdaObserver
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserModel
import `in`.drarotix.dealer.dashboard.data.dtos.DashboardModel
import `in`.drarotix.dealer.dashboard.data.dtos.MenusModel
import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment
import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import utils.AppUtils

// Observer callbacks of the dashboard screen; kind selects which result is handled.
class DashboardObserver(
    val fragment: DashBoardFragment,
    val kind: Int
): (Any?) -> Unit {
    /**
     * p1 is cast without checking to the type each kind expects, so passing a value of another
     * type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val result = p1 as ApiResult<*>
                // The pull-to-refresh spinner is cleared on every result, loading included, before
                // the state is examined.
                fragment.binding.swipeLayout.isRefreshing = false
                when (result) {
                    is LoadingState<*> -> {
                        // A loading state dismisses any shown loader and shows the download
                        // message as a toast instead.
                        AppUtils.dismissLoader();
                        AppUtils.showToast(
                            fragment.requireContext(), fragment.getString(
                                R.string.downloadMsg));
                    }
                    is SuccessState<*> -> {
                        AppUtils.dismissLoader();
                        // The data is asserted non-null and cast to DashboardModel, so a success
                        // carrying null data throws here.
                        val response = result.data!! as DashboardModel
                        // The status is compared ignoring case: "S" or "s" runs the success path,
                        // "U" logs the user out, and "F" or any other value shows the response
                        // message in an error dialog.
                        if (response.status.equals(
                                "S",
                                true)) {
                            if (response.dashboardStats != null) {
                                // The stats and session are bound, then executePendingBindings
                                // applies them at once rather than on the next frame.
                                fragment.binding.setDashboardDetail(response.dashboardStats)
                                fragment.binding.session = fragment.sharedPref.getSession()
                                fragment.binding.executePendingBindings()
                            }
                            if (response.dashboardStats.sessionDetails != null) {
                                // The fragment's list is replaced only when sessionDetails is
                                // present; otherwise it keeps the list from the previous load.
                                fragment.upcomingEmiList =
                                    response.dashboardStats.sessionDetails;
                            }

                            // These four counts feed the menu: users and balancedKeys become entry
                            // text, and userLockAccess and dealerFeatures decide whether the bulk
                            // entries are added.
                            val user: Int = response.dashboardStats.users
                            val keys: Int = response.dashboardStats.balancedKeys
                            val dealerAccess: Int = response.dashboardStats.userLockAccess
                            val hideDealerAccess: Int = response.dashboardStats.dealerFeatures

                            // The state object read here is the one whose menus and upcomingEmi
                            // are updated below.
                            val state = fragment.mainViewModel.value
                            val context = fragment.requireContext()
                            // The menu is rebuilt from scratch on every successful load, so
                            // repeated loads replace the list rather than append to it. Ids 1, 2,
                            // 3, 4, 7 and 9 are always present. Only the total-users and keys
                            // entries carry text (the user and balanced-key counts) and type 1.
                            val menus = ArrayList<MenusModel>()
                            menus.add(
                                MenusModel(
                                    1,
                                    context.getString(R.string._add_customer),
                                    "",
                                    R.drawable.icon_add_customer,
                                    0
                                )
                            )
                            menus.add(
                                MenusModel(
                                    2,
                                    context.getString(R.string.lblAppQR),
                                    "",
                                    R.drawable.icon_qr_code,
                                    0
                                )
                            )
                            menus.add(
                                MenusModel(
                                    3,
                                    context.getString(R.string.lblTotalUsers),
                                    user.toString(),
                                    R.drawable.users,
                                    1
                                )
                            )
                            menus.add(
                                MenusModel(
                                    4,
                                    context.getString(R.string.lblKeys),
                                    keys.toString(),
                                    R.drawable.icon_keys,
                                    1
                                )
                            )
                            menus.add(
                                MenusModel(
                                    7,
                                    context.getString(R.string.running_phone_qr_code),
                                    "",
                                    R.drawable.icon_app_share,
                                    0
                                )
                            )
                            menus.add(
                                MenusModel(
                                    9,
                                    context.getString(R.string.lock_screen_message),
                                    "",
                                    R.drawable.icon_lock_screen_message,
                                    0
                                )
                            )
                            // Bulk lock and unlock (ids 10 and 11) are added only when
                            // userLockAccess is 1 and dealerFeatures is anything but 1. For
                            // example, access 1 with features 0 gives eight entries, while access
                            // 1 with features 1, or access 0, gives six.
                            if ((dealerAccess == 1) && (hideDealerAccess != 1)) {
                                menus.add(
                                    MenusModel(
                                        10,
                                        context.getString(R.string.lblBulkLock),
                                        "",
                                        R.drawable.lock_icon_new,
                                        0
                                    )
                                )
                                menus.add(
                                    MenusModel(
                                        11,
                                        context.getString(R.string.lblBulkUnLock),
                                        "",
                                        R.drawable.unlock_iconnew,
                                        0
                                    )
                                )
                            }
                            // Setting value publishes the new list to observers of state.menus and
                            // must happen on the main thread.
                            state.menus.value = menus

                            // Removing earlier observers first keeps exactly one observer per
                            // reload; without it each successful load would add another observer
                            // for the same lifecycle owner and callbacks would repeat.
                            state.upcomingEmi.removeObservers(fragment.viewLifecycleOwner)
                            state.upcomingEmi.observe(
                                fragment.viewLifecycleOwner,

                                LambdaObserver(DashboardObserver(fragment, 2),
                                    6))

                            // The version check is handed the freshly loaded stats.
                            fragment.getDashBoardViewModel().checkAppVersion(
                                fragment.requireContext()
                                , response.dashboardStats);
                            // The QR image is stored under "getQr" only when present, so a
                            // response without it keeps the previously saved value.
                            if (response.dashboardStats.dealerQRImage != null) {
                                fragment.sharedPref.preferences.edit().putString(
                                    "getQr",
                                    response.dashboardStats.dealerQRImage)
                                    .apply()
                            }
                            // The five user counts are saved together from this response.
                            fragment.sharedPref.saveAllUserCounts(
                                activeCount = response.dashboardStats.totalActiveUser,
                                pendingCount = response.dashboardStats.totalPendingUser,
                                lockedCount = response.dashboardStats.lockedDevices,
                                unlockCount = response.dashboardStats.totalUnlockedUser,
                                removeCount = response.dashboardStats.totalUserRemoved
                            )
                            // Each flag is written in its own editor; apply writes to disk
                            // asynchronously, so later reads in this process already see the
                            // values.
                            fragment.sharedPref.preferences.edit()
                                .putInt(
                                    "user_lock_access",
                                    response.dashboardStats.userLockAccess)
                                .apply()
                            fragment.sharedPref.preferences.edit()
                                .putInt(
                                    "dealer_feature_access",
                                    response.dashboardStats.dealerFeatures
                                ).apply()
                            fragment.getDashBoardViewModel().getFireBaseToken();
                            // selectedPosition takes the activeCountToday value from the response.
                            fragment.selectedPosition =
                                response.dashboardStats.activeCountToday

                            // A new adapter is built from advList on each load, replacing the
                            // slider's previous one.
                            val adapter =
                                ImageSliderAdapter(
                                    fragment.requireContext(),
                                    response.dashboardStats.advList,
                                    fragment.childFragmentManager)
                            fragment.binding.imageSlider.setSliderAdapter(adapter);
                            fragment.binding.imageSlider.setIndicatorAnimation(
                                IndicatorAnimationType.WORM);

                            fragment.binding.imageSlider.setSliderTransformAnimation(
                                SliderAnimations.SIMPLETRANSFORMATION);

                            fragment.binding.imageSlider.setAutoCycleDirection(
                                2);
                            fragment.binding.imageSlider.setAutoCycleDirection(
                                0);

                            fragment.binding.imageSlider.setIndicatorSelectedColor(
                                Color.WHITE);
                            fragment.binding.imageSlider.setIndicatorUnselectedColor(
                                Color.GRAY);
                            // After startAutoCycle the slider advances every 4 seconds with a
                            // worm-style indicator, white when selected and gray otherwise.
                            fragment.binding.imageSlider.setScrollTimeInSec(
                                4);

                            fragment.binding.imageSlider.startAutoCycle()
                            if (! AppUtils.isEmpty(response.dashboardStats.terms)
                            )  {
                                response.dashboardStats.terms;
                            }

                            if  (! AppUtils.isEmpty(
                                    response.dashboardStats.dealerprofileimg
                                )
                            ) {
                                // The profile image is written only when it differs from the
                                // stored value, so an unchanged image causes no write.
                                if (! response.dashboardStats.dealerprofileimg
                                        .equals(
                                            fragment.sharedPref.preferences.getString(
                                                "profileImage", "")!!
                                        ))
                                    fragment.sharedPref.preferences.edit()
                                        .putString(
                                            "profileImage",
                                            response.dashboardStats.dealerprofileimg
                                        )
                                        .apply()
                            }

                            if (! AppUtils.isEmpty(response.dashboardStats.active)) {
                                // Any active value other than 1 clears firstLoad and calls
                                // authenticate with the stored user id and session token; active
                                // equal to 1 sets firstLoad and makes no call.
                                if (! (response.dashboardStats.active == 1)) {
                                    fragment.firstLoad = false;
                                    fragment.getPaymentViewModel().authenticate(
                                        fragment.sharedPref.getUserId().toString(),
                                        fragment.sharedPref.getSession().token.toString());
                                }
                                else {
                                    fragment.firstLoad = true;
                                }
                            }

                            else {
                                // An empty active value is handled the same as a value other than
                                // 1.
                                fragment.firstLoad = false;
                                fragment.getPaymentViewModel().authenticate(
                                    fragment.sharedPref.getUserId().toString(),
                                    fragment.sharedPref.getSession().token.toString());
                            }
                        }
                        else if (response.status.equals(
                                "U",
                                true)) {
                            // On "U" the message is shown, the user is marked logged out, every
                            // preference, including the values saved above, is cleared, and the
                            // screen navigates to login.
                            Toast.makeText(fragment.requireContext(), response.message,
                                Toast.LENGTH_LONG)
                                .show()
                            fragment.sharedPref.setLoggedIn(false)
                            fragment.sharedPref.preferences.edit().clear().apply()
                            NavHostFragment.findNavController(fragment).navigate(
                                R.id.action_dashBoardFragment_to_loginFragment, null);
                        }
                        else if (response.status.equals(
                                "F",
                                true)) {
                            // "F" and unrecognized statuses take the same path and show the server
                            // message.
                            fragment.showErrorDialog(response.message)
                        }
                        else {
                            fragment.showErrorDialog(response.message)
                        }
                    }
                    is ErrorResult<*> -> {
                        AppUtils.dismissLoader();
                        // A null error message falls back to the generic error string.
                        fragment.showErrorDialog(
                            result.message ?: fragment.getString(
                                R.string.an_error_occurred))
                    }
                }
            }

            // Kind 1 shows the progress bar and hides both the list and the empty text while
            // loading. Success and error both hide the progress bar and pass "success" or "failed"
            // with the data cast as nullable, so null data is passed on rather than throwing.
            1 -> {
                val result = p1 as ApiResult<*>
                when (result) {
                    is LoadingState<*> -> {
                        fragment.binding.progressBar.setVisibility(View.VISIBLE);
                        fragment.binding.rvUpComingEMI.setVisibility(
                            View.GONE)
                        fragment.binding.txtNoUpcomingEmiFound.setVisibility(
                            View.GONE)
                    }
                    is SuccessState<*> -> {
                        fragment.binding.progressBar.setVisibility(View.GONE);
                        fragment.showUpcomingEmiList("success", result.data as ActivatedUserModel?);
                    }
                    is ErrorResult<*> -> {
                        fragment.binding.progressBar.setVisibility(View.GONE);
                        fragment.showUpcomingEmiList("failed", result.data as ActivatedUserModel?);
                    }
                }
            }

            2 ->{
                // The generic cast cannot check element types, so a mismatched element fails only
                // later, when the adapter reads it.
                p1 as List<MenusModel?>
                fragment.menusAdapter.updateList(p1)
            }

            3 ->  {
                // The fragment's request code is passed on so the update flow's result can be
                // matched when it returns.
                val requestCode = fragment.updateRequestCode
                p1 as AppUpdateInfo
                // An available update starts the flexible flow, and a developer-triggered update
                // already in progress resumes through the immediate flow; any other availability
                // value does nothing.
                when(p1.updateAvailability()) {
                    UpdateAvailability.UPDATE_AVAILABLE -> {
                        fragment.appUpdateManager.startUpdateFlowForResult(p1,
                            AppUpdateType.FLEXIBLE,
                            fragment.requireActivity(),
                            requestCode)}
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        fragment.appUpdateManager.startUpdateFlowForResult(
                            p1,
                            AppUpdateType.IMMEDIATE,
                            fragment.requireActivity(),
                            requestCode)}
                }
            }

            4 -> {
                // Kind 4 closes the whole hosting activity, not just this fragment.
                fragment.requireActivity().finish()
            }


            else -> {
                // The cast is nullable, so a null value reaches the null branch instead of
                // throwing.
                val result = p1 as ApiResult<*>?
                when (result) {
                    // Nothing held: the fragment dropped the last result when it stopped.
                    null -> {}
                    is LoadingState<*> -> {AppUtils.dismissLoader();
                        AppUtils.showToast(fragment.requireContext(),
                            fragment.getString(R.string.downloadMsg))}
                    is SuccessState<*> -> {AppUtils.dismissLoader();
                        // When firstLoad is false, the code shows an access-denied toast and
                        // reloads through refreshData. When firstLoad is true or empty, it shows
                        // the logout dialog instead.
                        if (! AppUtils.isEmpty(fragment.firstLoad)) {
                            if (fragment.firstLoad == false) {
                                Toast.makeText(
                                    fragment.requireContext(),

                                    fragment.getString(R.string.access_denied_insufficient_permission_to_use_app)
                                    , Toast.LENGTH_SHORT
                                ).show()
                                fragment.refreshData();
                            }
                            else {
                                // The factory builds a dialog of type 2, and its confirm button is
                                // handled by DashBoardDismissClickListener for this fragment.
                                fragment.sweetAlertDialogFactory.invoke(
                                    fragment.requireContext(),
                                    2)
                                    .setTitleText(
                                        fragment.getString(
                                            R.string.logout))
                                    .setContentText(
                                        fragment.getString(
                                            R.string.user_is_logout_successfully
                                        )
                                    )
                                    .setConfirmClickListener(

                                        DashBoardDismissClickListener(fragment)
                                    ).show();
                            }
                        }
                        else {

                            // The empty-flag case shows the same logout dialog as the true case.
                            fragment.sweetAlertDialogFactory.invoke(
                                fragment.requireContext(),
                                2)
                                .setTitleText(
                                    fragment.getString(R.string.logout))
                                .setContentText(fragment.getString(R.string.user_is_logout_successfully
                                    )
                                )
                                .setConfirmClickListener(DashBoardDismissClickListener(fragment)
                                ).show();
                        }

                    }
                    is ErrorResult<*> -> {AppUtils.dismissLoader();
                        // As in kind 0, a null error message falls back to the generic error
                        // string.
                        fragment.showErrorDialog(
                            result.message ?: fragment.getString(R.string.an_error_occurred))}
                    // null: the result was cleared when the screen stopped.
                    null -> {}
                }
            }
        }
    }
}
