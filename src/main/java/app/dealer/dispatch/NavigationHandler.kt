package app.dealer.dispatch

import alert.DialogParams

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import collections.ListUtils

import com.google.android.gms.internal.clearcut.b1_2
import com.google.android.material.navigation.NavigationView

import app.dashboard.handlers.DashBoardDialogClickListener
import app.dashboard.handlers.DashBoardSupplier
import dashboard.DrawerItemListener

import dialogs.DialogButtonListener
import dialogs.DialogClickListener

import graphics.InsetValues

import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper

import java.util.Collections

import menu.MenuCallback
import menu.MenuModel

import navigation.NavigationHelper

import prefs.SharedPrefManager

import app.adapter.SessionListAdapter

import viewcompat.InsetsListener
import viewcompat.ViewInsets
import viewcompat.WindowInsetsData

/**
 * Handles drawer item clicks and applies window insets to navView.
 */
class NavigationHandler(val navView: NavigationView) : InsetsListener, MenuCallback {
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = navView.x
        // Without a listener on navView the click is not handled: false is returned and the drawer
        // stays open.
        if (listener != null) {
            val dashBoardFragment = (listener as DrawerItemListener).fragment
            when (item.itemId) {
                R.id.nav_codehistory -> {
                    NavigationHelper.findNavController(dashBoardFragment)
                        .navigate(
                            R.id.action_dashBoardFragment_to_codeHistoryFragment,
                            null
                        )
                }
                R.id.nav_manage_dealer_qr -> {
                    // This opens the same destination as nav_profile, but with dealerPaymentQRFlag
                    // set.
                    val bundle = androidx.concurrent.futures.a_2.i("dealerPaymentQRFlag", "paymentQR")
                    NavigationHelper.findNavController(
                        dashBoardFragment
                    )
                        .navigate(
                            R.id.action_dashBoardFragment_to_userProfileFragment,
                            bundle
                        )
                }
                R.id.nav_installationvideo -> {
                    NavigationHelper.findNavController(dashBoardFragment)
                        .navigate(
                            R.id.action_dashBoardFragment_to_videoBrandFragment,
                            null
                        )
                }
                R.id.nav_ContactSupport -> {
                    NavigationHelper.findNavController(dashBoardFragment)
                        .navigate(
                            R.id.action_dashBoardFragment_to_serviceNumberFragment,
                            null
                        )
                }
                R.id.nav_ChangeDealerPassword -> {
                    val bundle = androidx.concurrent.futures.a_2.i("dealerPasswordFlag", "resetPassword")
                    NavigationHelper.findNavController(
                        dashBoardFragment
                    )
                        .navigate(
                            R.id.action_dashBoardFragment_to_resetPasswordFragment,
                            bundle
                        )
                }
                R.id.nav_ChangeDealerPin -> {
                    NavigationHelper.findNavController(dashBoardFragment)
                        .navigate(
                            R.id.action_dashBoardFragment_to_resetLockScreenPinFragment ,
                            null
                        )
                }
                R.id.nav_DealerFeedback -> {
                    NavigationHelper.findNavController(dashBoardFragment)
                        .navigate(
                            R.id.action_dashBoardFragment_to_dealerFeedbackFragment,
                            null
                        )
                }

                R.id.nav_SendAdvertisement -> {
                    NavigationHelper.findNavController(dashBoardFragment)
                        .navigate(
                            R.id.action_dashBoardFragment_to_sendAdsFragment,
                            null
                        )
                }
                R.id.nav_profile -> {
                    NavigationHelper.findNavController(dashBoardFragment)
                        .navigate(
                            R.id.action_dashBoardFragment_to_userProfileFragment,
                            null
                        )
                }
                R.id.nav_loginsessions -> {
                    // A null session list is treated as empty, so the dialog still opens.
                    val list = dashBoardFragment.sessionList ?: emptyList()
                    val viewModel = dashBoardFragment.getPaymentViewModel()
                    val viewModel2 = dashBoardFragment.getPaymentViewModel()
                    val context: Context = dashBoardFragment.requireContext()
                    val listOfSessions = ListUtils.toArrayList(list)
                    val supplier = DashBoardSupplier(dashBoardFragment, 1)
                    val orderedItems = ListUtils.toArrayList(listOfSessions)
                    // The list is shown newest first; for example, sessions [A, B, C] become [C,
                    // B, A], and if A carries this device's token the result is [A, C, B].
                    Collections.reverse(orderedItems)
                    // Moves this device's own session to the top of the list.
                    try {
                        val dealerDetails = viewModel.sharedPrefManager.getDealerDetails()
                        val myToken: String = dealerDetails.token!!
                        if (myToken.isNotEmpty()){
                            // With one session or fewer there is nothing to reorder.
                            if (orderedItems.size>1){
                                for (s in orderedItems.indices){
                                    if (myToken == orderedItems[s].sessionToken){
                                        val activeSession = orderedItems[s]
                                        orderedItems.removeAt(s)
                                        orderedItems.add(0,activeSession)
                                        // The loop stops right after the list is changed, so only
                                        // the first match moves and the indices being walked stay
                                        // valid.
                                        break
                                    }
                                }
                            }
                        }
                    }catch (e: Exception){
                    }
                   // The reordered list is published to sessionsState and then handed to the
                   // adapter below.
                   viewModel.sessionsState.setValue(orderedItems)
                    val helper = viewModel.helper
                    val removeCallback = androidx.work.impl.f(7, supplier)
                    val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_dealer_sessions, null)
                    val sessionRV : RecyclerView = view.findViewById(R.id.recyclerviewDealerSessions)
                    val removeAllSessions : AppCompatButton = view.findViewById(R.id.btn_remove_allSessions)
                    // The remove-all button is shown only when there is more than one session.
                    if (orderedItems.size>1){
                        removeAllSessions.visibility = View.VISIBLE
                    }else{
                        removeAllSessions.visibility = View.GONE
                    }
                    sessionRV.layoutManager = LinearLayoutManager(1)
                    removeAllSessions.setOnClickListener(DialogClickListener(context, helper, 1, removeCallback))
                    val adapter = SessionListAdapter(
                        context,
                        helper.first as SharedPrefManager,
                        viewModel2,
                        helper.second as SweetAlertDialogHelper
                    )
                    sessionRV.adapter = adapter
                    adapter.submitList(orderedItems)
                    val builder = b1_2(context)
                    val params = builder.p as DialogParams
                    params.view = view
                    params.title = "Active devices"
                    val cancelListener = DialogButtonListener(2)
                    params.negativeButtonText = "Cancel"
                    params.negativeButtonListener = cancelListener
                    val dialog: Dialog = builder.b()
                    // The dialog is stored in helper.third, so holders of helper can reach the
                    // open dialog.
                    helper.third = dialog
                    dialog.show()
                }
                R.id.nav_Logout -> {
                    val dialog =
                        dashBoardFragment.sweetAlertDialogFactory.invoke(dashBoardFragment.requireContext(), 3)
                            .setTitleText(dashBoardFragment.getString(R.string.logout))
                            .setContentText(dashBoardFragment.getString(R.string.are_you_sure_to_logout))
                            .setConfirmClickListener(
                                DashBoardDialogClickListener(
                                    dashBoardFragment
                                )
                            )
                    dialog.show()
                    // The cancel text is set after show(), on the dialog that is already visible.
                    dialog.setCancelText(dashBoardFragment.getString(R.string.btnNo))
                }
            }
            // The drawer closes and true is returned for every click, including item ids not
            // matched above.
            val binding = dashBoardFragment.binding!!
            binding.drawerLayout.closeDrawers()
            return true
        }
        return false
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        val navigationView = navView
        // The rect is created lazily on the first insets pass and reused after that.
        if (navigationView.p == null) {
            navigationView.p = Rect()
        }
        val rect = navigationView.p
        val left = insets.leftInset()
        val impl = insets.impl
        rect.set(left, insets.topInset(), insets.rightInset(), insets.bottomInset())
        val presenter = navigationView.w
        val top = insets.topInset()
        // The menu's top padding changes only when the top inset changes; it is 0 when the header
        // has children or top insets are disabled.
        if (presenter.topInset != top) {
            presenter.topInset = top
            val paddingTop =
                if (presenter.headerLayout.childCount > 0 || !presenter.insetTopEnabled) 0 else presenter.topInset
            val menu = presenter.menuView
            menu.setPadding(0, paddingTop, 0, menu.paddingBottom)
        }
        val menuView = presenter.menuView
        // Bottom padding always follows the current bottom inset.
        menuView.setPadding(0, menuView.paddingTop, 0, insets.bottomInset())
        // The header receives the insets before they are consumed below.
        ViewInsets.dispatchApplyWindowInsets(presenter.headerLayout, insets)
        // Drawing is skipped when there are no system window insets or `o` is null.
        navigationView.setWillNotDraw(impl.systemWindowInsets() == InsetValues.NONE || navigationView.o == null)
        navigationView.postInvalidateOnAnimation()
        // The consumed system window insets are returned to the caller.
        return impl.consumeSystemWindowInsets()
    }

    override fun onMenuModeChange(menu: MenuModel) {}
}
