/*
 * Exercises a customer's detail screens reached from the users list: E2 for customers with the
 * enterprise registration, and E1 for those that withoutGsf strips of it. Each test opens the
 * dashboard, taps the customers tile, then fires the details action for a named user taken from
 * the backend's data store, optionally changing that server copy first. The test then drives
 * buttons, SweetAlert dialogs, popup menus and feature rows. It asserts on what the server store
 * holds afterwards, on the intents the activity started, and on wordless finding no empty or
 * zero-size control. sweet waits for a dialog with a given text and press clicks a view by id
 * inside it, so each command flow runs question, confirm, answer, confirm.
 */
package `in`.drarotix.dealer

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import org.robolectric.shadows.ShadowPopupMenu
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.Fragment
import `in`.drarotix.dealer.user_details_e_one.ui.CreateInstallmentFragment
import `in`.drarotix.dealer.user_details_e_one.ui.UpdateSignatureFragment
import `in`.drarotix.dealer.user_details_e_one.ui.UserDetailsFormFragment
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertFalse
import `in`.drarotix.dealer.dashboard.ui.CreateLoanFragment
import androidx.databinding.DataBindingUtil
import app.databinding.ActionButtonsBinding
import org.robolectric.RuntimeEnvironment
import app.userdetails.UserFeaturesE2Adapter
import app.userslist.UserActionListener
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.dashboard.data.dtos.MenusModel
import `in`.drarotix.dealer.user_details_e_one.ui.UserDetailsE1Fragment
import `in`.drarotix.dealer.user_details_e_two.ui.UserDetailsE2Fragment
import `in`.drarotix.dealer.userslist.ui.UsersListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A customer's details (E1 and E2 screens) from the users list, and their actions. */
@RunWith(RobolectricTestRunner::class)
class CustomerDetailsTest : AppHarness() {

    /**
     * Returns the server's own JsonObject for the user, not a copy, so tests change it to alter
     * what later fetches return; first throws if no user has that name.
     */
    private fun user(name: String): JsonObject = backend.store.data["users"]!!.first { it.get("name").asString == name }

    /**
     * The dashboard's "customers" tile, then the users list's details-button click (its
     * UserActionListener, action 4) for [name] as the server lists him: the paged rows get no
     * layout here. [change] then alters the server's copy before the details screen fetches it.
     */
    private fun openCustomer(name: String, change: (JsonObject) -> Unit = {}) {
        val dash = openDashboard()
        // The tile's index is recomputed on every poll; it stays -1 until the menu list holds the
        // item with id 3, and scrollTo only scrolls at a non-negative index.
        val at = { dash.menusAdapter.currentList.indexOfFirst { (it as? MenusModel)?.id == 3 } }
        tap(dash.binding.rvMenus, "the customers tile", at)
        val list = waitForScreen<UsersListFragment>()
        // The row model is parsed before change runs, so the list row keeps the old values while
        // the details screen fetches the changed ones.
        val row = Gson().fromJson(user(name), ActivatedUserDetailModel::class.java)
        change(user(name))
        // The listener is built directly with action 4 and clicked with the list's root view,
        // which skips the paged rows that get no layout here.
        UserActionListener(list.activatedUserAdapter, row, 4).onClick(list.view!!)
    }

    /**
     * Clicks a view found by id inside the dialog, such as the SweetAlert confirm button.
     */
    private fun SweetAlertDialog.press(button: Int) = findViewById<View>(button).performClick()

    /** On the E2 screen, taps the set ("Y") or remove ("N") side of the feature row [label]. */
    private fun tapFeature(e2: UserDetailsE2Fragment, label: String, on: Boolean) {
        val rows = e2.binding!!.recyclerViewFeatures
        // Re-reads the feature list on each poll; it is -1 until the features have loaded.
        val at = { e2.featuresViewModel.features.value.orEmpty().indexOfFirst { it.text == label } }
        // on picks the holder's details layout and off its actions layout; the cast assumes the
        // adapter's FeatureHolder.
        tap(rows, label, at) { val b = (it as UserFeaturesE2Adapter.FeatureHolder).binding; if (on) b.detailsLayout else b.actionsLayout }
    }

    /** Taps [button], says yes to [question], then OK to [answer]: the server holds [status]. */
    private fun command(button: View, question: Int, answer: String, status: String) {
        button.performClick()
        // The first dialog carries the question string and the second the server's answer message;
        // each is confirmed in turn.
        sweet(activity.getString(question)).press(cn.pedant.SweetAlert.R.id.confirm_button)
        sweet(answer).press(cn.pedant.SweetAlert.R.id.confirm_button)
        // Always reads Amit Verma's record, so callers must have opened that customer.
        assertEquals(status, user("Amit Verma").get("authenticationStatus").asString)
    }

    @Test
    fun e2LocksUnlocksAndRemovesTheCustomer() {
        openCustomer("Amit Verma")
        val e2 = waitForScreen<UserDetailsE2Fragment>()
        val view = e2.requireView()
        // Lock, unlock and remove run in this order against the same customer, and each leaves its
        // own status on the server.
        command(view.findViewById(R.id.btnLock), R.string.are_you_sure_to_lock_user, "User locked successfully", "lock")
        command(view.findViewById(R.id.btnUnLock), R.string.are_you_sure_to_unlock_user, "User unlocked successfully", "unlock")
        command(e2.binding!!.btnRemove, R.string.contentRemove, "User removed successfully", "remove")
        // After the removal the delete button no longer shows.
        assertFalse(view.findViewById<View>(R.id.btnDelete).isShown)
    }

    @Test
    fun anEnterpriseCustomerOpensOnE2WithWhatTheServerHolds() {
        // The IMEI is added to the server copy before the screen fetches it, so the displayed
        // value can only come from that fetch.
        openCustomer("Amit Verma") { it.addProperty("imeiDeviceId", "356938035643899") }
        val e2 = waitForScreen<UserDetailsE2Fragment>()
        waitFor("the fetched IMEI") { e2.binding!!.imeiNumber.text.contains("356938035643899") }
        assertEquals("Amit Verma", e2.binding!!.userName.text.toString())
        assertEquals("LN-1001", e2.binding!!.loanId.text.toString())
        assertEquals(6, e2.userFeaturesAdapter.itemCount)
        // The six feature rows stand one under another, each showing its on or off state.
        val rows = e2.binding!!.recyclerViewFeatures
        // Waits until the layout has settled and a holder exists for each of the six positions.
        waitFor("the six rows") { !rows.isLayoutRequested && (0..5).all { rows.findViewHolderForAdapterPosition(it) != null } }
        val holders = (0..5).map { rows.findViewHolderForAdapterPosition(it) as UserFeaturesE2Adapter.FeatureHolder }
        // Tops already in ascending order mean the rows stack in adapter order.
        assertEquals(holders.map { it.itemView.top }.sorted(), holders.map { it.itemView.top })
        for (row in holders) {
            val on = row.binding.userFeatures!!.featureOnOffStateValue == "Y"
            // A "Y" state shows icon and hides profileImage; any other value shows the reverse.
            assertEquals(listOf(on, !on), listOf(row.binding.icon.isShown, row.binding.profileImage.isShown))
        }
        assertEquals(listOf<String>(), wordless(e2.requireView()))
    }

    @Test
    fun aPullFetchesTheCustomerAgain() {
        openCustomer("Amit Verma")
        val e2 = waitForScreen<UserDetailsE2Fragment>()
        waitFor("the customer") { e2.binding!!.loanId.text.toString() == "LN-1001" }
        // The loan id changes on the server only after the first load, so "LN-2001" can only
        // appear through the pull's refetch.
        user("Amit Verma").addProperty("loanId", "LN-2001")
        pullDown(e2.binding!!.swipeLayout)
        waitFor("the new loan id") { e2.binding!!.loanId.text.toString() == "LN-2001" }
    }

    @Test
    fun aFeatureRowChangesOnlyOnceTheDealerConfirms() {
        openCustomer("Amit Verma")
        val e2 = waitForScreen<UserDetailsE2Fragment>()
        tapFeature(e2, "Call lock", on = true)
        assertEquals(listOf<String>(), wordless(e2.binding!!.recyclerViewFeatures)) // the rows' on/off and action labels
        val ask = sweet("Turn Call lock on?")
        // While the question is open the server still holds "N": nothing is sent before the dealer
        // confirms.
        assertEquals("N", user("Amit Verma").get("callLock").asString)
        ask.press(cn.pedant.SweetAlert.R.id.confirm_button)
        sweet(activity.getString(R.string.operation_performed_successfully)).press(cn.pedant.SweetAlert.R.id.confirm_button)
        assertEquals("Y", user("Amit Verma").get("callLock").asString)
        // The customer is fetched again and the row shows the new state.
        waitFor("the row on") { e2.featuresViewModel.features.value!!.first { it.text == "Call lock" }.featureOnOffStateValue == "Y" }
    }

    @Test
    fun theActiveRowDeactivatesTheCustomer() {
        openCustomer("Amit Verma")
        val e2 = waitForScreen<UserDetailsE2Fragment>()
        // The off side of the "Active" row; once confirmed, the server holds "0" in isActive.
        tapFeature(e2, "Active", on = false)
        sweet("Turn Active off?").press(cn.pedant.SweetAlert.R.id.confirm_button)
        sweet(activity.getString(R.string.operation_performed_successfully))
        assertEquals("0", user("Amit Verma").get("isActive").asString)
    }

    @Test
    fun aCustomerTheServerRefusesShowsItsMessage() {
        // A dealerId of 2 on the customer makes the server refuse the fetch, and its message shows
        // in a dialog.
        openCustomer("Amit Verma") { it.addProperty("dealerId", 2) }
        waitForScreen<UserDetailsE2Fragment>()
        sweet("User not found")
    }

    /** A customer enrolled without the enterprise (GSF) registration. */
    private fun withoutGsf(name: String) = user(name).apply { addProperty("gsfId", ""); addProperty("registrationFlag", "E1") }

    @Test
    fun aCustomerWithoutGsfOpensOnE1AndItsLocationOpensInMaps() {
        withoutGsf("Amit Verma")
        openCustomer("Amit Verma")
        val e1 = waitForScreen<UserDetailsE1Fragment>()
        waitFor("the customer") { e1.binding!!.nameText.text.toString() == "Amit Verma" }
        assertEquals(activity.getString(R.string.location), e1.binding!!.locationButton.text.toString())
        e1.binding!!.locationButton.performClick()
        // Waits until the location card shows inside the dialog before it is checked and tapped.
        waitFor("the location list") { latestDialog()?.findViewById<View>(R.id.cardViewLocation)?.isShown == true }
        assertEquals(listOf<String>(), wordless(latestDialog()!!.window!!.decorView))
        latestDialog()!!.findViewById<View>(R.id.cardViewLocation).performClick()
        val maps = shadowOf(activity).nextStartedActivity
        // The coordinates come from the server's data for the customer; the intent names the
        // Google Maps package.
        assertEquals("geo:0,0?q=28.6139,77.209(Estimated location)", maps.data.toString())
        assertEquals("com.google.android.apps.maps", maps.`package`)
    }

    @Test
    fun e1LocksTheCustomer() {
        withoutGsf("Amit Verma")
        openCustomer("Amit Verma")
        val e1 = waitForScreen<UserDetailsE1Fragment>()
        // The same command flow as on E2, through E1's lock button.
        command(e1.binding!!.lockButton, R.string.are_you_sure_to_lock_user, "User locked successfully", "lock")
    }

    /** Presses back: screen [T] shows and stays, with no dialog left open once it has loaded. */
    private inline fun <reified T : Fragment> backTo(): T {
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen<T>()
        // Idles one second so a dialog that opens late still appears before the check that none is
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("no dialog over ${T::class.java.simpleName}") { latestDialog()?.isShowing != true }
        // Checks the exact class, so a subclass of T would fail.
        assertEquals(T::class.java, screen()?.javaClass)
        return screen() as T
    }

    @Test
    fun e1sLoanFormStoresALoanAndE1ThenOffersItsInstallments() {
        openCustomer("Kiran Das")
        var e1 = waitForScreen<UserDetailsE1Fragment>()
        waitFor("the customer") { e1.binding!!.nameText.text.toString() == "Kiran Das" }
        // Only image views are checked here.
        assertEquals(listOf<String>(), wordless(e1.requireView()) { it is ImageView }) // the photo's placeholder
        // With no loan yet, E1 hides More and offers the loan form.
        assertFalse(e1.requireView().findViewById<View>(R.id.btnMore).isShown)
        e1.binding!!.loanFormButton.performClick()
        waitForScreen<CreateLoanFragment>()
        // Backing out of the loan form once returns to E1 with no dialog left open, before the
        // real submission.
        e1 = backTo()
        e1.binding!!.loanFormButton.performClick()
        val loan = waitForScreen<CreateLoanFragment>()
        fillLoan(loan)
        // Waits for the form's computed EMI, 1250 from the values fillLoan typed, before
        // submitting.
        waitFor("the EMI") { loan.binding.fieldThree.text.toString() == "1250" }
        loan.binding.button.performClick()
        sweet("Loan form submitted successfully").press(cn.pedant.SweetAlert.R.id.confirm_button)
        // The newest stored loan must belong to user id 6.
        val saved = backend.store.data["loans"]!!.last()
        assertEquals(6, saved.get("userId").asInt)
        // Back on E1, the customer fetched again has the loan: More, not a second loan.
        e1 = waitForScreen()
        val more = e1.requireView().findViewById<View>(R.id.btnMore)
        waitFor("More") { more.isShown && !e1.binding!!.loanFormButton.isShown }
        more.performClick()
        // The first entry of More's list opens the installment form.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val form = waitForScreen<CreateInstallmentFragment>()
        form.binding!!.txtMobile.setText("1250")
        form.binding!!.spinPaymentMode.setSelection(1)
        form.binding!!.btnCreateEmi.performClick()
        // The wait locks the store, since the backend adds the EMI on its own thread; it ends once
        // an EMI names the new loan's id.
        waitFor("the saved EMI") { synchronized(backend.store) { backend.store.data["emis"]!!.any { it.get("loanId").asInt == saved.get("id").asInt } } }
    }

    @Test
    fun whatE2OpensLeadsBackToE2AndBackThenToTheList() {
        openCustomer("Amit Verma")
        var e2 = waitForScreen<UserDetailsE2Fragment>()
        waitFor("the loan button") { e2.binding!!.btnViewLoanDetail.isShown }
        e2.binding!!.btnViewLoanDetail.performClick()
        waitForScreen<UserDetailsFormFragment>()
        e2 = backTo()
        // Reset password and the offline lock closed, the agreement's signature screen backed out of.
        more(e2, 0)
        // Back closes the reset-password dialog without saving.
        latestDialog()!!.onBackPressed()
        more(e2, 2)
        // Back dismisses the offline-lock dialog without sending anything.
        sweet(activity.getString(R.string.gmmlocker_lock_screen_number)).onBackPressed()
        more(e2, 1)
        // The first entry of the agreement list opens the signature screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitForScreen<UpdateSignatureFragment>()
        // Two backs step from the signature screen to E2, then to the users list.
        backTo<UserDetailsE2Fragment>()
        backTo<UsersListFragment>()
    }

    @Test
    fun theOfflineLockSendsTheSmsCommandToTheCustomersNumber() {
        withoutGsf("Amit Verma")
        openCustomer("Amit Verma")
        val e1 = waitForScreen<UserDetailsE1Fragment>()
        waitFor("the customer") { e1.binding!!.nameText.text.toString() == "Amit Verma" }
        // With no enterprise registration, the offline lock goes through an SMS intent, not the
        // server.
        e1.binding!!.operationCard.performClick()
        sweet(activity.getString(R.string.gmmlocker_lock_screen_number)).press(cn.pedant.SweetAlert.R.id.confirm_button)
        val sms = shadowOf(activity).nextStartedActivity
        // The SMS is addressed to the customer's mobile number and carries a fixed command text.
        assertEquals("smsto:9811111111", sms.data.toString())
        assertEquals("EMI LOCK ME", sms.getStringExtra("sms_body"))
    }

    /** The contact dialog's buttons: the binding of the dialog shown last. */
    private fun contactDialog(): ActionButtonsBinding {
        // Searches the dialog's view tree depth-first for the first view that carries an
        // ActionButtonsBinding.
        fun find(v: View): ActionButtonsBinding? = DataBindingUtil.getBinding(v)
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        waitFor("the contact dialog") { latestDialog()?.isShowing == true && find(latestDialog()!!.window!!.decorView) != null }
        return find(latestDialog()!!.window!!.decorView)!!
    }

    @Test
    fun theCustomersNumberIsCalledOrMessagedOnWhatsApp() {
        // The permission is granted beforehand so the call button can start ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        openCustomer("Amit Verma")
        val e2 = waitForScreen<UserDetailsE2Fragment>()
        waitFor("the customer") { e2.binding!!.mobileNumber.text.isNotEmpty() }
        e2.binding!!.mobileNumber.performClick()
        // The buttons in reading order are btnSecond (call), btnThird (message), btnFourth
        // (WhatsApp), then btnFirst (cancel).
        assertEquals(listOf(R.string.phone_call, R.string.phone_message, R.string.whatsapp_message, R.string.dialog_cancel).map { activity.getString(it) },
            contactDialog().run { listOf(btnSecond, btnThird, btnFourth, btnFirst) }.map { it.text.toString() })
        assertEquals(listOf<String>(), wordless(latestDialog()!!.window!!.decorView))
        contactDialog().btnSecond.performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:9811111111", call.data.toString())
        e2.binding!!.mobileNumber.performClick()
        contactDialog().btnFourth.performClick()
        // The number gets the +91 prefix, URL-encoded as %2B, in the WhatsApp link.
        assertEquals("https://api.whatsapp.com/send?phone=%2B919811111111", shadowOf(activity).nextStartedActivity.data.toString())
    }

    /** The E2 screen's "More" menu, entry [item] (0: reset password, 1: agreement, 2: offline lock). */
    private fun more(e2: UserDetailsE2Fragment, item: Int) {
        e2.requireView().findViewById<View>(R.id.btnMore).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's item listener directly with the chosen item, with no menu drawn.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(item))
    }

    /** Types [password] and [confirm] in the reset-password dialog and saves. */
    private fun resetPassword(password: String, confirm: String) {
        openCustomer("Amit Verma")
        more(waitForScreen<UserDetailsE2Fragment>(), 0)
        val dialog = latestDialog()!!
        // Opens the password form inside the dialog before its fields are filled.
        dialog.findViewById<View>(R.id.button_reset_password).performClick()
        dialog.findViewById<EditText>(R.id.etPassWordReset).setText(password)
        dialog.findViewById<EditText>(R.id.etPassWordResetConfirm).setText(confirm)
        dialog.findViewById<View>(R.id.btnSave1).performClick()
    }

    @Test
    fun theCustomersPasswordIsResetOnTheDevice() {
        resetPassword("4321", "4321")
        sweet("Command sent successfully")
        val sent = backend.store.data["commands"]!!.last()
        // The device command is queued as "feature:PasswordReset", and its payload carries the
        // customer's gsfId.
        assertEquals("feature:PasswordReset", sent.get("command").asString)
        assertEquals("3f9a1c2b7d6e5a40", sent.getAsJsonObject("payload").get("gsfId").asString)
        // The server keeps the new password as "4321pass".
        assertEquals("4321pass", user("Amit Verma").get("passwordByDealer").asString)
    }

    @Test
    fun passwordsThatDifferAreRefused() {
        resetPassword("4321", "4322")
        // A mismatch shows only a toast and sends nothing, so the server record has no
        // passwordByDealer.
        assertEquals(activity.getString(R.string.both_password_should_be_same), ShadowToast.getTextOfLatestToast())
        assertFalse(user("Amit Verma").has("passwordByDealer"))
    }
}
