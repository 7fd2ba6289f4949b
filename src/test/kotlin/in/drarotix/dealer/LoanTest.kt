/*
 * Walks through a customer's loan screens under Robolectric, from the dashboard's customers tile
 * to the E1 or E2 details screen, and then through the More menus to installed EMIs, the
 * installment form, the EMI schedule, the signature pad and the agreement page. openCustomer
 * builds the users list's click listener directly from the user record in backend.store, converted
 * by Gson. installmentMenu and agreementMenu pick popup and dialog entries by index, so reordering
 * those menus breaks them. After each step the tests check the screens and then the store's emis
 * and users records, and they read emis under the store's lock because the backend may change them
 * concurrently.
 */
package `in`.drarotix.dealer

import android.view.View
import android.view.View.MeasureSpec
import app.userdetails.EmiManagementHolder
import app.userslist.UserActionListener
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.dashboard.data.dtos.MenusModel
import `in`.drarotix.dealer.user_details_e_one.ui.CreateInstallmentFragment
import `in`.drarotix.dealer.user_details_e_one.ui.InstalledEmiFragment
import `in`.drarotix.dealer.user_details_e_one.ui.UserDetailsE1Fragment
import `in`.drarotix.dealer.user_details_e_one.ui.UserDetailsFormFragment
import `in`.drarotix.dealer.user_details_e_two.ui.UserDetailsE2Fragment
import `in`.drarotix.dealer.userslist.ui.UsersListFragment
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.app.DownloadManager
import android.content.DialogInterface
import android.os.SystemClock
import java.net.URL
import android.view.MotionEvent
import `in`.drarotix.dealer.user_details_e_one.ui.DownloadUserAgreementFragment
import `in`.drarotix.dealer.user_details_e_one.ui.UpdateSignatureFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu

/** A customer's loan details and EMI schedule, installed EMIs, a new installment, the signature and the agreement. */
@RunWith(RobolectricTestRunner::class)
class LoanTest : AppHarness() {

    /**
     * Returns the first users record with exactly this name and throws if there is none; the
     * JsonObject is the list element itself, so edits made to it change the store.
     */
    private fun user(name: String): JsonObject = backend.store.data["users"]!!.first { it.get("name").asString == name }
    /**
     * Filters under the store lock and returns a new list, so later backend writes do not alter a
     * result already taken.
     */
    private fun emisOfLoan(id: Int) = synchronized(backend.store) { backend.store.data["emis"]!!.filter { it.get("loanId").asInt == id } }

    /** The dashboard's "customers" tile, then the users list's details-button click (UserActionListener, action 4) for [name] as the server lists him. */
    private fun openCustomer(name: String) {
        val dash = openDashboard()
        // The index is recomputed on every call, because the tile list may fill later; it stays -1
        // until tile id 3 is present.
        val at = { dash.menusAdapter.currentList.indexOfFirst { (it as? MenusModel)?.id == 3 } }
        tap(dash.binding.rvMenus, "the customers tile", at)
        val list = waitForScreen<UsersListFragment>()
        // Builds the listener with action 4 and calls onClick directly instead of tapping a row;
        // the list's view serves only as the click's source.
        UserActionListener(list.activatedUserAdapter, Gson().fromJson(user(name), ActivatedUserDetailModel::class.java), 4).onClick(list.view!!)
    }

    /** Amit Verma (loan 1: six EMIs of 2500, two paid) on the E1 screen (enrolled without GSF): its shown "More", then the installment menu's entry [choice]. */
    private fun installmentMenu(choice: Int) {
        // A blank gsfId together with the flag E1 routes the customer to the E1 screen, where the
        // loan form button is hidden and More is shown.
        user("Amit Verma").apply { addProperty("gsfId", ""); addProperty("registrationFlag", "E1") }
        openCustomer("Amit Verma")
        val e1 = waitForScreen<UserDetailsE1Fragment>()
        waitFor("the customer") { e1.binding!!.nameText.text.toString() == "Amit Verma" }
        assertFalse(e1.binding!!.loanFormButton.isShown)
        val more = e1.requireView().findViewById<View>(R.id.btnMore)
        assertTrue(more.isShown)
        more.performClick()
        // In the tests, entry 0 opens the installment form and entry 1 opens the installed EMIs.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice)
    }

    @Test
    fun e2sMoreMenuReachesTheInstallmentsOfACustomerWithALoan() {
        openCustomer("Amit Verma")
        val e2 = waitForScreen<UserDetailsE2Fragment>()
        fun installment(choice: Int) {
            e2.requireView().findViewById<View>(R.id.btnMore).performClick()
            val more = ShadowPopupMenu.getLatestPopupMenu()
            // The fourth item of E2's popup must be the installment entry before it is clicked.
            assertEquals(activity.getString(R.string.installment), more.menu.getItem(3).title.toString())
            shadowOf(more).onMenuItemClickListener.onMenuItemClick(more.menu.getItem(3))
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice)
        }
        installment(1)
        val installed = waitForScreen<InstalledEmiFragment>()
        waitFor("the paid EMIs") { installed.installEmiAdapter.itemCount == 2 }
        // Going back returns to E2, so the second run finds the same menus.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen<UserDetailsE2Fragment>()
        installment(0)
        val form = waitForScreen<CreateInstallmentFragment>()
        // The amount goes into txtMobile, the field that carries the EMI-amount error in
        // anEmptyAmountIsRefused.
        form.binding!!.txtMobile.setText("2500")
        // Spinner position 1 saves as Cash, as aCashInstallmentIsSavedOnTheLoan checks; position 2
        // asks for a screenshot.
        form.binding!!.spinPaymentMode.setSelection(1)
        form.binding!!.btnCreateEmi.performClick()
        // The two paid EMIs plus this new one make three records for loan 1.
        waitFor("the saved EMI") { emisOfLoan(1).size == 3 }
    }

    @Test
    fun theLoanDetailsShowTheScheduleWithThePaidEmis() {
        openCustomer("Amit Verma")
        val e2 = waitForScreen<UserDetailsE2Fragment>()
        waitFor("the loan button") { e2.binding!!.btnViewLoanDetail.visibility == View.VISIBLE }
        e2.binding!!.btnViewLoanDetail.performClick()
        val form = waitForScreen<UserDetailsFormFragment>()
        // Six rows, one for each scheduled EMI of loan 1.
        waitFor("the schedule") { form.emiManagementAdapter.itemCount == 6 }
        val rows = form.emiManagementAdapter.currentList.map { it as `in`.drarotix.dealer.user_details_e_one.data.dtos.EmiManagementModel }
        assertEquals(listOf("Paid", "Paid", "Unpaid", "Unpaid", "Unpaid", "Unpaid"), rows.map { it.status })
        assertEquals(listOf("05-01-2024", "05-02-2024", "05-03-2024"), rows.take(3).map { it.emiDate })
        // Only the first unpaid EMI offers mark as paid.
        assertEquals(listOf(false, false, true, false, false, false), rows.map { it.markAsPaidButtonVisibility })
        assertEquals(listOf<String>(), wordless(form.requireView()))
        // The screen scrolls to the next EMI, whose "mark as paid" opens the installment form.
        tap(form.binding!!.emiRecyclerView, "the next EMI", { 2 }) { (it as EmiManagementHolder).binding.markAsPaidButton }
        // Mark as paid opens a popup whose first item leads to the installment form.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        waitForScreen<CreateInstallmentFragment>()
    }

    @Test
    fun theInstalledEmisListThePaidOnesAndOneCanBeDeleted() {
        installmentMenu(1)
        val installed = waitForScreen<InstalledEmiFragment>()
        waitFor("the paid EMIs") { installed.installEmiAdapter.itemCount == 2 }
        // Two paid EMIs of 2500 each show a total of 5000.
        assertEquals("5000", installed.binding!!.lblPaidEmi.text.toString())
        tap(installed.binding!!.recyInstallEmi, "the first EMI", { 0 }) { (it as app.userdetails.EmiViewHolder).binding.deleteIcon }
        // sweet is given the dialog's text, and its confirm button carries out the delete.
        sweet(activity.getString(R.string.contentDeleteemi)).findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        sweet(activity.getString(R.string.contentEmiDeletedSuccess))
        // Deleting the first row removes EMI id 1, which leaves only id 2 on loan 1.
        assertEquals(listOf(2), emisOfLoan(1).map { it.get("id").asInt })
    }

    @Test
    fun aCashInstallmentIsSavedOnTheLoan() {
        installmentMenu(0)
        val form = waitForScreen<CreateInstallmentFragment>()
        assertEquals(listOf<String>(), wordless(form.requireView()))
        form.binding!!.txtMobile.setText("2500")
        form.binding!!.spinPaymentMode.setSelection(1)
        form.binding!!.btnCreateEmi.performClick()
        waitFor("the saved EMI") { emisOfLoan(1).size == 3 }
        // The newest record on the loan carries the payment mode chosen at spinner position 1.
        assertEquals("Cash", emisOfLoan(1).last().get("paymentMode").asString)
    }

    @Test
    fun aBankPaymentNeedsItsScreenshot() {
        installmentMenu(0)
        val form = waitForScreen<CreateInstallmentFragment>()
        form.binding!!.txtMobile.setText("2500")
        // Position 2 with a remark but no screenshot is refused, and the store keeps its two EMIs.
        form.binding!!.spinPaymentMode.setSelection(2)
        form.binding!!.txtRemark.setText("NEFT 123")
        form.binding!!.btnCreateEmi.performClick()
        sweet("Please upload screenshot")
        assertEquals(2, emisOfLoan(1).size)
    }

    @Test
    fun anEmptyAmountIsRefused() {
        installmentMenu(0)
        val form = waitForScreen<CreateInstallmentFragment>()
        form.binding!!.spinPaymentMode.setSelection(1)
        form.binding!!.btnCreateEmi.performClick()
        // An empty amount shows as an error on the field itself, and nothing is saved.
        assertEquals("Please enter EMI Amount", form.binding!!.txtMobile.error.toString())
        assertEquals(2, emisOfLoan(1).size)
    }

    /** Amit Verma's E2 screen, "More" and its "Agreement", then the agreement menu's entry [choice]. */
    private fun agreementMenu(choice: Int) {
        openCustomer("Amit Verma")
        val e2 = waitForScreen<UserDetailsE2Fragment>()
        e2.requireView().findViewById<View>(R.id.btnMore).performClick()
        val more = ShadowPopupMenu.getLatestPopupMenu()
        // Popup item 1 is the agreement entry; in its dialog, entry 0 opens the signature pad and
        // entry 1 the agreement page.
        shadowOf(more).onMenuItemClickListener.onMenuItemClick(more.menu.getItem(1))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice)
    }

    @Test
    fun aDrawnSignatureIsSavedForTheCustomer() {
        agreementMenu(0)
        val screen = waitForScreen<UpdateSignatureFragment>()
        val pad = screen.signatureView
        // The pad needs a size before it can take touches, here 600 by 240 pixels.
        pad.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(240, MeasureSpec.EXACTLY))
        pad.layout(0, 0, 600, 240)
        // Event times advance 20 ms per event from now: a down, two moves and an up at y 120, with
        // x going from 50 to 400, which draws one horizontal stroke.
        var t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 50f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 400f)
            .forEach { (action, x) -> t += 20; pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 120f, 0)) }
        screen.saveSignature.performClick()
        // Confirms the dialog that follows the save.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        sweet("Signature saved successfully")
        // The stored value is a URL; fetching it and getting more than 100 bytes shows that image
        // data was uploaded.
        assertTrue(URL(user("Amit Verma").get("userSignatureImage").asString).readBytes().size > 100)
    }

    @Test
    fun anEmptySignatureIsRefused() {
        agreementMenu(0)
        waitForScreen<UpdateSignatureFragment>().saveSignature.performClick()
        sweet("Please Fill The Signature")
        // A refused save adds no signature property to the user.
        assertFalse(user("Amit Verma").has("userSignatureImage"))
    }

    @Test
    fun theAgreementPageOpensForTheCustomerAndItsDownloadGoesToTheDownloadManager() {
        agreementMenu(1)
        val screen = waitForScreen<DownloadUserAgreementFragment>()
        assertEquals(activity.getString(R.string.print_agreement), screen.requireView().findViewById<TextView>(R.id.printView).text.toString())
        val web = screen.agreementView!!
        // The page is loaded with the customer's id 1 as its query.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("?id=1"))
        // Calls the WebView's download listener directly, as though the page offered a PDF; the
        // app has to pass it to DownloadManager as one request for exactly that URL.
        shadowOf(web).downloadListener.onDownloadStart("https://agreements.example/agreement_1.pdf", "", "", "application/pdf", 0)
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertEquals("https://agreements.example/agreement_1.pdf", shadowOf(downloads.getRequest(0)).uri.toString())
    }
}
