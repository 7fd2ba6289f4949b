/*
 * Responds to dashboard drawer selections by navigating from the DashBoardFragment to a
 * destination, or by opening a dialog for login sessions or logout. Two entries add a bundle flag:
 * the dealer QR entry and the password change entry. The sessions entry builds a reversed copy of
 * the fragment's session list, moves the session whose token matches the stored dealer token to
 * the front, publishes that list to the view model's sessionsState and shows it in an AlertDialog
 * kept in helper.third. After any selection the drawer closes.
 */
package app.dealer.dispatch


import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView


import androidx.appcompat.app.AlertDialog.Builder as b1_2
import com.google.android.material.navigation.NavigationView

import app.dashboard.handlers.DashBoardDialogClickListener
import app.dashboard.handlers.DashBoardSupplier
import androidx.core.os.bundleOf
import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment

import app.listener.ActionClickListener as DialogClickListener


import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper

import java.util.Collections


import navigation.NavigationHelper

import app.prefs.SharedPrefManager

import app.adapter.SessionListAdapter


/**
 * Handles the dashboard drawer's item clicks.
 */
class NavigationHandler(val fragment: DashBoardFragment) : NavigationView.OnNavigationItemSelectedListener {
    /**
     * Returns true for every item id, including ids with no branch, after closing the drawer; it
     * returns false only when the fragment reference is null.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val listener: DashBoardFragment? = fragment
        if (listener != null) {
            val dashBoardFragment = listener
            when (item.itemId) {
                R.id.nav_codehistory -> {
                    NavigationHelper.findNavController(dashBoardFragment)
                        .navigate(
                            R.id.action_dashBoardFragment_to_codeHistoryFragment,
                            null
                        )
                }
                R.id.nav_manage_dealer_qr -> {
                    // The profile action is shared with nav_profile, which sends no bundle, so
                    // this flag is what separates the two entries at the destination.
                    val bundle = bundleOf("dealerPaymentQRFlag" to "paymentQR")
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
                    // Only this entry passes a flag to the reset password destination.
                    val bundle = bundleOf("dealerPasswordFlag" to "resetPassword")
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
                    // A null session list is treated as empty, which yields an empty dialog with
                    // the remove-all button hidden.
                    val list = dashBoardFragment.sessionList ?: emptyList()
                    val viewModel = dashBoardFragment.getPaymentViewModel()
                    val viewModel2 = dashBoardFragment.getPaymentViewModel()
                    val context: Context = dashBoardFragment.requireContext()
                    // The copies keep the reversal below from reordering the fragment's own list;
                    // for example sessions [A, B, C] become [C, B, A].
                    val listOfSessions = ArrayList(list)
                    val supplier = DashBoardSupplier(dashBoardFragment, 1)
                    val orderedItems = ArrayList(listOfSessions)
                    Collections.reverse(orderedItems)
                    // Moves this device's own session to the top of the list.
                    try {
                        val dealerDetails = viewModel.sharedPrefManager.getDealerDetails()
                        // A null token throws here and the empty catch keeps the reversed order;
                        // an empty token also leaves the order unchanged.
                        val myToken: String = dealerDetails.token!!
                        if (myToken.isNotEmpty()){
                            // With one or no item there is nothing to move. Example: [C, B, A]
                            // with B's token becomes [B, C, A]; the loop breaks right after the
                            // move, so the shifted indices are not visited again.
                            if (orderedItems.size>1){
                                for (s in orderedItems.indices){
                                    if (myToken == orderedItems[s].sessionToken){
                                        val activeSession = orderedItems[s]
                                        orderedItems.removeAt(s)
                                        orderedItems.add(0,activeSession)
                                        break
                                    }
                                }
                            }
                        }
                    }catch (e: Exception){
                    }
                   // The ordered list is published to the view model before the dialog is built,
                   // so sessionsState holds the same order the dialog shows.
                   viewModel.sessionsState.setValue(orderedItems)
                    val helper = viewModel.helper
                    val removeCallback = androidx.work.impl.f(7, supplier)
                    val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_dealer_sessions, null)
                    val sessionRV : RecyclerView = view.findViewById(R.id.recyclerviewDealerSessions)
                    val removeAllSessions : AppCompatButton = view.findViewById(R.id.btn_remove_allSessions)
                    // The remove-all button appears only when more than one session is listed.
                    if (orderedItems.size>1){
                        removeAllSessions.visibility = View.VISIBLE
                    }else{
                        removeAllSessions.visibility = View.GONE
                    }
                    sessionRV.layoutManager = LinearLayoutManager(context)
                    // The same helper instance is shared by this listener, the adapter below and
                    // the dialog reference stored later.
                    removeAllSessions.setOnClickListener(DialogClickListener(context, helper, 1, removeCallback))
                    // The helper's first and second values are cast here; a different type in
                    // either throws ClassCastException when the sessions item is chosen.
                    val adapter = SessionListAdapter(
                        context,
                        helper.first as SharedPrefManager,
                        viewModel2,
                        helper.second as SweetAlertDialogHelper
                    )
                    sessionRV.adapter = adapter
                    // The adapter shows the same ordered list that was put into sessionsState.
                    adapter.submitList(orderedItems as List<Any>)
                    // b1_2 is AlertDialog.Builder imported under an alias.
                    val builder = b1_2(context)
                    builder.setView(view)
                    builder.setTitle("Active devices")
                    // The cancel button only closes the dialog.
                    builder.setNegativeButton("Cancel", null)
                    val dialog: Dialog = builder.create()
                    // The dialog is stored in helper.third before it is shown, so other holders of
                    // the same helper can reach the open dialog.
                    helper.third = dialog
                    dialog.show()
                }
                R.id.nav_Logout -> {
                    // Confirming runs DashBoardDialogClickListener with this fragment; no confirm
                    // action is defined inline here.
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
                    // The cancel label is applied to the dialog after show() has been called.
                    dialog.setCancelText(dashBoardFragment.getString(R.string.btnNo))
                }
            }
            // The binding is asserted non-null, so this throws if the fragment's view binding is
            // null when an item is selected.
            val binding = dashBoardFragment.binding!!
            binding.drawerLayout.closeDrawers()
            return true
        }
        return false
    }

}
