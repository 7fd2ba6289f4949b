/*
 * Drives the add-customer and loan screens through the app's own views under Robolectric, against
 * the harness backend, whose store maps names such as users, keys and loans to JSON records that
 * the tests read and change. Each test reaches its screen from the dashboard, fills the form
 * through its binding, clicks the real buttons, then waits for a SweetAlert dialog or a new
 * screen, since results follow server calls. Private fields (binding, barcodeDetector) are reached
 * by reflection. Each outcome is checked twice: in the dialog the user sees and in the records the
 * server kept.
 */
package `in`.drarotix.dealer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import android.provider.MediaStore
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.databinding.LoanFormBinding
import cn.pedant.SweetAlert.SweetAlertDialog
import `in`.drarotix.dealer.dashboard.ui.AddCustomerFragment
import `in`.drarotix.dealer.dashboard.ui.CreateLoanFragment
import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlin.random.Random

/** Add a customer from the dashboard's "add customer" tile, then create or edit the loan. */
@RunWith(RobolectricTestRunner::class)
class AddCustomerTest : AppHarness() {

    /**
     * The new fragment has to be awaited, not taken from the tap, because the tile starts a
     * navigation that completes only after the click.
     */
    private fun openAddCustomer(): AddCustomerFragment {
        val dashboard = openDashboard()
        // Index 0 of the dashboard's menu list is the add-customer tile.
        tap(dashboard.binding.rvMenus, "the add-customer tile", { 0 })
        return waitForScreen<AddCustomerFragment>()
    }

    /**
     * The fragment keeps its LoanFormBinding in a private field, so reflection reads it. Each call
     * fetches it again, which keeps it correct after the form's view is rebuilt.
     */
    private fun AddCustomerFragment.form(): LoanFormBinding =
        AddCustomerFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(this) as LoanFormBinding

    /**
     * The default IMEI passes the Luhn check: its digits sum to 70 under the doubling rule.
     * Passing one ending in 8 instead gives 69 and fails. The second IMEI field always gets the
     * same value.
     */
    private fun fillCustomer(f: LoanFormBinding, imei: String = "356938035643809") {
        (f.etFifthField as EditText).setText("LN-77")
        (f.etSeventhField as EditText).setText("Ravi Kumar")
        (f.etSixthField as EditText).setText("9876543210")
        (f.etFirstField as EditText).setText("9123456780")
        (f.etSecondField as EditText).setText("ravi@example.com")
        (f.etThirdField as EditText).setText(imei)
        (f.etFourthField as EditText).setText("356938035643817")
        // The form is only filled here, not submitted; callers click btnSubmit themselves.
        f.chkAgree.isChecked = true
    }

    /**
     * Yields null both when the newest dialog is of another kind and when it is already closed, so
     * waitFor can poll on it.
     */
    private fun sweet(): SweetAlertDialog? = (latestDialog() as? SweetAlertDialog)?.takeIf { it.isShowing }

    /**
     * The !! fails the test at once if no SweetAlert is showing when a confirmation is expected.
     */
    private fun confirm() = sweet()!!.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick()

    @Test
    fun aNewCustomerIsEnrolledAndGetsALoan() {
        val screen = openAddCustomer()
        // A refusal first: it is not shown again when the form comes back.
        fillCustomer(screen.form(), imei = "356938035643808")
        screen.form().btnSubmit.performClick()
        // The invalid IMEI gets a dialog without any server round trip, so this wait is short.
        waitFor("the refusal") { sweet() != null }
        confirm()
        // The form is filled again in full instead of only fixing the IMEI, so the test does not
        // depend on which fields survive the refusal.
        fillCustomer(screen.form())
        screen.form().btnSubmit.performClick()
        // The title is compared with the string resource, not a literal, so it still holds if the
        // app's wording changes.
        waitFor("the success dialog") { sweet()?.titleText == activity.getString(R.string.titleUserAddedd) }
        confirm()
        // Confirming the success dialog is what moves the app on to the loan form for the new
        // customer.
        val loan = waitForScreen<CreateLoanFragment>()
        // Labels, fields, checkboxes, submit; the photo slots show their placeholders.
        assertEquals(listOf<String>(), wordless(loan.requireView()))
        // The grant has to come before the tap; without the camera permission the slot would take
        // its permission path instead of showing the chooser.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        loan.binding.imageThree.performClick() // the Aadhaar front's slot opens the photo chooser
        (latestDialog() as AlertDialog).apply { assertTrue(isShowing); dismiss() }
        // fillLoan's values give a loan amount of 12500 with a processing fee of 500 (see the last
        // test, where clearing the fee drops it to 12000); the EMI field is then computed as 1250.
        fillLoan(loan)
        waitFor("the EMI") { loan.binding.fieldThree.text.toString() == "1250" }
        assertEquals("12500", loan.binding.fieldSeven.text.toString())
        loan.binding.button.performClick()
        waitFor("the loan saved") { sweet()?.contentText == "Loan form submitted successfully" }
        // The newest user and loan records are the ones this test created, so last() finds them.
        val user = backend.store.data["users"]!!.last()
        assertEquals("Ravi Kumar", user.get("name").asString)
        assertEquals("356938035643809", user.get("imeiDeviceId").asString)
        val saved = backend.store.data["loans"]!!.last()
        // The loan is tied to the user the server just created, by the id it assigned.
        assertEquals(user.get("id").asInt, saved.get("userId").asInt)
        assertEquals("Galaxy A15", saved.get("productName").asString)
        assertEquals(12500, saved.get("loanAmount").asInt)
        assertEquals(1250, saved.get("actualEMI").asInt)
        // The asserts check the amounts and EMI type the server stored, not just what the form
        // displayed.
        assertEquals("M", saved.get("emiType").asString)
        confirm()
        // The view must be non-null as well, because the fragment instance can exist before its
        // view is created again.
        waitFor("back on the add-customer form") { screen() is AddCustomerFragment && screen()!!.view != null }
        // Neither the earlier refusal nor the success dialog comes back when the form is shown
        // again.
        assertEquals(null, sweet())
    }

    @Test
    fun theCameraReadsTheImeiIntoItsField() {
        val customer = openAddCustomer()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // Tapping the form's title starts the barcode scanner; the camera grant has to come first.
        customer.form().lblTitle.performClick()
        waitFor("the scanner") { latestDialog()?.isShowing == true }
        // The detector is a private field; the test feeds it a frame directly instead of going
        // through a camera.
        val detector = AddCustomerFragment::class.java.getDeclaredField("barcodeDetector")
            .apply { isAccessible = true }.get(customer) as BarcodeDetector
        // The camera is a device: the frame it would deliver shows the IMEI's barcode.
        val bars = Code128Writer().encode("356938035643809", BarcodeFormat.CODE_128, 600, 200)
        // Each module of the Code 128 bit matrix becomes one pixel, black for a set bit and white
        // otherwise.
        val frame = Bitmap.createBitmap(bars.width, bars.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until bars.width) for (y in 0 until bars.height) frame.setPixel(x, y, if (bars[x, y]) Color.BLACK else Color.WHITE)
        detector.receiveFrame(Frame.Builder().setBitmap(frame).build())
        // The decoded value is written into the first IMEI field, etThirdField.
        waitFor("the scanned IMEI") { "${(customer.form().etThirdField as EditText).text}" == "356938035643809" }
        // After a successful read the scanner dialog closes.
        assertTrue(latestDialog()?.isShowing != true)
    }

    @Test
    fun anImeiFailingItsCheckDigitIsRefusedBeforeAnyCall() {
        val screen = openAddCustomer()
        fillCustomer(screen.form(), imei = "356938035643808")
        // This IMEI's Luhn sum is 69, not a multiple of 10.
        screen.form().btnSubmit.performClick()
        waitFor("the refusal") { sweet() != null }
        assertEquals(activity.getString(R.string.enter_valid_first_device_imei), sweet()!!.contentText)
        // The store still holds 7 users, so no enrolment request reached the server.
        assertEquals(7, backend.store.data["users"]!!.size)
    }

    @Test
    fun anEnrolmentWithNoKeyLeftShowsTheServersRefusal() {
        val screen = openAddCustomer()
        // Gives every key without an owner user 99, so no free key remains and the server refuses
        // the enrolment.
        backend.store.data["keys"]!!.forEach { if (!it.has("userId") || it.get("userId").isJsonNull) it.addProperty("userId", 99) }
        fillCustomer(screen.form())
        screen.form().btnSubmit.performClick()
        waitFor("the error dialog") { sweet()?.titleText == activity.getString(R.string.lblFailed) }
        assertEquals("No balance keys available. Please contact your distributor.", sweet()!!.contentText)
        // On a server refusal the app stays on the add-customer form.
        assertTrue(screen() is AddCustomerFragment)
    }

    /** Opens the loan form on customer 1's loan as the customer's details screen does. */
    private fun openLoanForEditing(): CreateLoanFragment {
        openDashboard()
        // The arguments match what the details screen passes: the form id as a string, the user id
        // as an Int, and "update_loan" to put the form in edit mode.
        NavHostFragment.findNavController(screen()!!).navigate(R.id.createLoanFragment,
            bundleOf("loan_form_id" to "1", "loan_form_user_id" to 1, "loan_value" to "update_loan"))
        val loan = waitForScreen<CreateLoanFragment>()
        // Waiting for the product name confirms the saved loan has been fetched and bound to the
        // form.
        waitFor("the loan loaded") { loan.binding.fieldOne.text.toString() == "Galaxy A15" }
        return loan
    }

    @Test
    fun aLoanIsLoadedIntoTheFormAndUpdated() {
        val loan = openLoanForEditing()
        assertEquals("18000", loan.binding.fieldTwo.text.toString())
        // The form shows the stored price of 18000 and 6 EMIs.
        assertEquals("6", loan.binding.fieldSix.text.toString())
        assertEquals("Update", loan.binding.button.text.toString())
        // A down payment of 6000 leaves 18000 − 6000 = 12000 to finance.
        loan.binding.fieldTen.setText("6000")
        waitFor("the new loan amount") { loan.binding.fieldSeven.text.toString() == "12000" }
        loan.binding.button.performClick()
        waitFor("the loan updated") { sweet()?.contentText == "Loan form updated successfully" }
        val saved = backend.store.data["loans"]!!.first()
        assertEquals(6000, saved.get("downPayment").asInt)
        assertEquals(12000, saved.get("loanAmount").asInt)
        assertEquals(6, saved.get("noOfEmi").asInt)
        // 12000 spread over 6 EMIs gives 2000 each.
        assertEquals(2000, saved.get("actualEMI").asInt)
        assertEquals("2024-01-05", saved.get("firstEMIDate").asString)
    }

    /** The form's photo button, the camera chosen, and the camera app's noisy 2000x1500 picture. */
    private fun takePhoto(loan: CreateLoanFragment) {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        loan.binding.imageFour.performClick()
        val chooser = latestDialog() as AlertDialog
        // Item 0 of the chooser is the camera. If the list has not laid out its rows yet, the list
        // view itself stands in as the clicked view.
        chooser.listView.performItemClick(chooser.listView.getChildAt(0) ?: chooser.listView, 0, 0)
        // Pops the capture intent that the form started for a result.
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The camera app writes its photo to the file the form asked for: a noisy 2000x1500 picture.
        val photo = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888)
        // A fixed seed makes the photo identical on every run.
        val noise = Random(7)
        // Every other pixel in both directions gets a random colour: 1000 × 750 noisy pixels. At
        // JPEG quality 100 this keeps the file large.
        for (y in 0 until 1500 step 2) for (x in 0 until 2000 step 2) photo.setPixel(x, y, noise.nextInt())
        // loanId holds the path of the file the form asked the camera to write.
        FileOutputStream(loan.loanId!!).use { photo.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The empty result intent matches a camera app that wrote to the path it was given and
        // returned no data.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        // The photo counts as taken once the view model's draftEmail is set.
        waitFor("the photo") { loan.getLoanViewModel().draftEmail != null }
    }

    /** Loan 1 opened for editing, a camera photo taken for it, and updated. */
    private fun updateWithPhoto(): CreateLoanFragment {
        val loan = openLoanForEditing()
        takePhoto(loan)
        // The update is sent only after the photo has been processed.
        loan.binding.button.performClick()
        waitFor("the loan updated") { sweet()?.contentText == "Loan form updated successfully" }
        return loan
    }

    @Test
    fun aPhotoFromTheCameraIsSentReducedAsBase64() {
        val loan = updateWithPhoto()
        // The server serves the stored image at the address in userImage; the test downloads it.
        val sent = URL(backend.store.data["loans"]!!.first().get("userImage").asString).readBytes()
        // The sent image must be non-empty and at most 70 × 1024 = 71680 bytes.
        assertTrue("${sent.size} bytes", sent.size in 1..70 * 1024)
        // The original file is larger than 71680 bytes, so the limit can only be met because the
        // app shrank the image.
        assertTrue(File(loan.loanId!!).length() > 70 * 1024)
    }

    @Test
    fun aLoanWithoutAProductNameIsRefused() {
        val loan = openLoanForEditing()
        // An empty product name is refused on the device; the stored loan keeps its name.
        loan.binding.fieldOne.setText("")
        loan.binding.button.performClick()
        waitFor("the refusal") { sweet() != null }
        assertEquals(activity.getString(R.string.please_enter_product_name), sweet()!!.contentText)
        assertEquals("Galaxy A15", backend.store.data["loans"]!!.first().get("productName").asString)
    }

    @Test
    fun aPriceWithPaiseIsRefused() {
        val loan = openLoanForEditing()
        // A price with a fractional part gets a failure dialog; the stored price stays "18000".
        loan.binding.fieldTwo.setText("15000.50")
        loan.binding.button.performClick()
        waitFor("the refusal") { sweet()?.titleText == activity.getString(R.string.failed) }
        assertEquals("18000", backend.store.data["loans"]!!.first().get("productPrice").asString)
    }

    @Test
    fun aNewLoanStartsWithoutTheLastLoansPhoto() {
        updateWithPhoto()
        // Confirming the update's success dialog returns the app to the dashboard.
        confirm()
        NavHostFragment.findNavController(waitForScreen<DashBoardFragment>()).navigate(R.id.createLoanFragment,
            bundleOf("loan_value" to "create_loan", "loan_form_user_id" to 2))
        val loan = waitForScreen<CreateLoanFragment>()
        fillLoan(loan)
        waitFor("the loan amount") { loan.binding.fieldSeven.text.toString() == "12500" }
        // A cleared processing fee counts as none.
        loan.binding.fieldEight.setText("")
        waitFor("the loan amount without the fee") { loan.binding.fieldSeven.text.toString() == "12000" }
        loan.binding.fieldEight.setText("500")
        waitFor("the loan amount") { loan.binding.fieldSeven.text.toString() == "12500" }
        loan.binding.button.performClick()
        waitFor("the loan saved") { sweet()?.contentText == "Loan form submitted successfully" }
        val saved = backend.store.data["loans"]!!.last()
        assertEquals(2, saved.get("userId").asInt)
        // A missing or empty userImage both count as no photo.
        assertTrue(saved.get("userImage")?.asString.isNullOrEmpty())
    }
}
