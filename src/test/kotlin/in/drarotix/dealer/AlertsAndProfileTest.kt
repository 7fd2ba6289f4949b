/*
 * Drives the dashboard's alerts, notification detail, lock-screen message editor and the profile
 * and QR images under Robolectric against the harness backend. Most tests open a screen from the
 * dashboard or its drawer, click real views, then wait on the adapters, the newest dialog or the
 * started activities, because the screens load from the server after each action. The image tests
 * answer the camera or gallery picker, then run uCrop's own activity on the crop request and pass
 * its result back. Each upload is checked by comparing the base64 the app sent with the bytes the
 * server serves for the dealer.
 */
package `in`.drarotix.dealer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.net.Uri
import android.provider.MediaStore
import com.yalantis.ucrop.UCropActivity
import `in`.drarotix.dealer.dashboard.ui.UserProfileFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.pedant.SweetAlert.SweetAlertDialog
import app.dashboard.handlers.ShowFullImageFragment
import app.databinding.ActivatedUserCardBinding
import app.databinding.NotificationItemBinding
import `in`.drarotix.dealer.dashboard.data.dtos.MenusModel
import `in`.drarotix.dealer.dashboard.data.dtos.NotificationItem
import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment
import `in`.drarotix.dealer.dashboard.ui.EmiDueAlertFragment
import `in`.drarotix.dealer.dashboard.ui.NotificationDetailFragment
import `in`.drarotix.dealer.dashboard.ui.lblOffers
import `in`.drarotix.dealer.dashboard.ui.lblDueAlert
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** EMI due alerts and offers, notification detail, lock-screen message, profile and payment QR. */
@RunWith(RobolectricTestRunner::class)
class AlertsAndProfileTest : AppHarness() {

    /**
     * Waits until the newest dialog is a SweetAlert whose content text equals the given text.
     */
    private fun sweetText(text: String) = waitFor("dialog '$text'") { (latestDialog() as? SweetAlertDialog)?.contentText == text }

    /**
     * The offers adapter holds NotificationItem entries; only their titles are compared.
     */
    private fun titles(alerts: EmiDueAlertFragment) = alerts.offersAdapter.currentList.map { (it as NotificationItem).title }

    /** Opens the alerts from the dashboard's upcoming-EMI "view all" (DashBoardClickListener case 3; the bell, case 5, opens service numbers). */
    private fun offersTab(): EmiDueAlertFragment {
        // The view-all link under upcoming EMIs opens the alerts screen.
        openDashboard().binding.txtViewAllPayment.performClick()
        val alerts = waitForScreen<EmiDueAlertFragment>()
        // Waits for all 3 offers to load before switching tabs, so the tab shows a full list.
        waitFor("the offers") { alerts.offersAdapter.itemCount == 3 }
        alerts.binding.lblOffers.performClick()
        return alerts
    }

    @Test
    fun dueAlertsAndOffersTabs() {
        val alerts = offersTab()
        assertTrue(alerts.offersSelected)
        // The three titles must appear in exactly this order.
        assertEquals(listOf("Festive offer", "Keys received", "Welcome"), titles(alerts))
        // Switching tabs swaps the single RecyclerView's adapter instead of showing another list.
        assertEquals(alerts.offersAdapter, alerts.binding.recyclerView.adapter)
        // The three offers stand one under another on the screen.
        val rows = alerts.binding.recyclerView
        // Waits until layout has finished and all three rows have view holders; before that, the
        // rows' top positions are not final.
        waitFor("the offers' rows") { !rows.isLayoutRequested && (0..2).all { rows.findViewHolderForAdapterPosition(it) != null } }
        val tops = (0..2).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.top }
        // If the tops are already sorted, each row sits below the previous one, so the rows do not
        // overlap.
        assertEquals(tops.sorted(), tops)
        alerts.binding.lblDueAlert.performClick()
        // The due-alert tab clears offersSelected and sets its own adapter.
        assertFalse(alerts.offersSelected)
        assertEquals(alerts.emiDueAlertAdapter, alerts.binding.recyclerView.adapter)
        waitFor("the due EMIs") { alerts.emiDueAlertAdapter.itemCount > 0 }
        // A due EMI's row shows the amount in its EMI field and the phone in the other.
        waitFor("a due EMI's row") { rows.findViewHolderForAdapterPosition(0) != null }
        // Reads the row's data binding to compare what it shows with the user it is bound to.
        val due = DataBindingUtil.getBinding<ActivatedUserCardBinding>(rows.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals(due.user.actualEmi.toString(), due.emiText.text.toString())
        assertEquals(due.user.phone, due.statusText.text.toString())
    }

    @Test
    fun anOffersAlertIntentOpensTheOffersTab() {
        openDashboard()
        // The navigate_to extra "offers_alert" asks a fresh MainActivity to open on the offers
        // tab.
        val intent = Intent(activity, MainActivity::class.java).putExtra("navigate_to", "offers_alert")
        // Replaces the harness's activity controller with one built from this intent.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val alerts = waitForScreen<EmiDueAlertFragment>()
        assertTrue(alerts.offersSelected)
        waitFor("the offers") { alerts.offersAdapter.itemCount == 3 }
    }

    @Test
    fun aNotificationOpensItsDetailAndBackReturnsToOffers() {
        val alerts = offersTab()
        waitFor("the rows") { alerts.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // Row 0 is the first offer in the list.
        alerts.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = waitForScreen<NotificationDetailFragment>()
        // The detail screen's root view carries the notification item binding.
        val binding = DataBindingUtil.getBinding<NotificationItemBinding>(detail.requireView())!!
        assertEquals("Extra keys at a discount this month.", binding.messageText.text.toString())
        binding.imageView.performClick()
        // The full image opens as a fragment in the same fragment manager, so the test looks it up
        // there.
        waitFor("the full image") { detail.parentFragmentManager.fragments.any { it is ShowFullImageFragment } }
        val full = detail.parentFragmentManager.fragments.first { it is ShowFullImageFragment }
        // The image address is the backend's base URL followed by the notification's path.
        assertEquals(backend.baseUrl() + "uploads/notifications/offer.png", full.requireArguments().getString("arg_image_url"))
        (full as ShowFullImageFragment).dismissNow()
        // The screen's back icon returns to the alerts with the offers tab still selected.
        binding.iconBack.performClick()
        val back = waitForScreen<EmiDueAlertFragment>()
        waitFor("the offers tab") { back.offersSelected }
        // The phone's back key does the same.
        waitFor("the rows again") { back.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        back.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitForScreen<NotificationDetailFragment>()
        // The system back key goes through the activity's back dispatcher, which should give the
        // same result as the icon.
        activity.onBackPressedDispatcher.onBackPressed()
        val again = waitForScreen<EmiDueAlertFragment>()
        // The view check guards against finding the previous alerts instance before its view
        // exists again.
        waitFor("the offers tab after the back key") { again.view != null && again.offersSelected }
    }

    /** Taps the dashboard's lock-screen message tile (id 9): its editor opens. */
    private fun tapMessageTile(dash: `in`.drarotix.dealer.dashboard.ui.DashBoardFragment) =
        tap(dash.binding.rvMenus, "the message tile", { dash.menusAdapter.currentList.indexOfFirst { (it as MenusModel).id == 9 } })

    /**
     * Returns the editor dialog together with the preferences that the dashboard writes the
     * message into.
     */
    private fun lockMessageEditor(): Pair<android.app.Dialog, android.content.SharedPreferences> {
        val dash = openDashboard()
        tapMessageTile(dash)
        // The editor is the newest dialog right after the tile is tapped.
        return latestDialog()!! to dash.sharedPreferences.preferences
    }

    @Test
    fun theLockScreenMessageIsSavedAndCleared() {
        val (editor, prefs) = lockMessageEditor()
        assertEquals("Cancel", editor.findViewById<android.widget.Button>(R.id.btn_cancle).text.toString())
        assertEquals(listOf<String>(), wordless(editor.window!!.decorView)) // the edit and remove icons among them
        editor.findViewById<android.widget.EditText>(R.id.edt_lockScreenMessage).setText("Pay your EMI at Ravi Mobiles")
        editor.findViewById<View>(R.id.btn_save).performClick()
        sweetText(activity.getString(R.string.message_saved))
        // The saved message is stored under lock_screen_dynamic_message.
        assertEquals("Pay your EMI at Ravi Mobiles", prefs.getString("lock_screen_dynamic_message", null))

        (latestDialog() as SweetAlertDialog).findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        // Confirming the saved dialog also closes the editor.
        waitFor("the editor closes") { !editor.isShowing }
        // Reopens the editor from the dashboard that is shown now.
        tapMessageTile(screen() as `in`.drarotix.dealer.dashboard.ui.DashBoardFragment)
        val again = latestDialog()!!
        // The editor opens filled with the message stored in the preferences.
        assertEquals("Pay your EMI at Ravi Mobiles", again.findViewById<android.widget.EditText>(R.id.edt_lockScreenMessage).text.toString())
        again.findViewById<View>(R.id.iv_removeMessage).performClick()
        // Removing stores an empty string; the key itself stays.
        assertEquals("", prefs.getString("lock_screen_dynamic_message", null))
    }

    @Test
    fun anEmptyLockScreenMessageIsRefused() {
        val (editor, prefs) = lockMessageEditor()
        // Save is clicked with the message field left empty.
        editor.findViewById<View>(R.id.btn_save).performClick()
        assertEquals(activity.getString(R.string.please_enter_a_message),
            editor.findViewById<android.widget.EditText>(R.id.edt_lockScreenMessage).error?.toString())
        // The refusal is an error on the field, and nothing is written to the preferences.
        assertFalse(prefs.contains("lock_screen_dynamic_message"))
    }

    /**
     * Writes a 60 × 40 single-colour JPEG into the file and returns that file.
     */
    private fun picture(file: File) = file.also { f -> f.outputStream().use {
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 120, 200)) }.compress(Bitmap.CompressFormat.JPEG, 90, it) } }

    /** Answers the picker the screen started, then runs uCrop on what it asks and answers with its result. */
    private fun pickAndCrop(answer: (Intent) -> Intent) {
        // Waits until the screen has started a picker activity for a result.
        waitFor("the picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        // answer builds the result the picker sends back; a camera answer can write the file and
        // return an empty intent.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, answer(picker))
        // The screen then starts uCrop on the picked image.
        waitFor("the crop") { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == UCropActivity::class.java.name }
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        // Runs the real UCropActivity on the crop intent and reads the result code and data it
        // sets.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
    }

    /**
     * The signed-in dealer is the record with id 1.
     */
    private fun dealer() = backend.store.data["dealers"]!!.first { it["id"].asInt == 1 }

    /** The server keeps the picture the app sent as base64 and serves it at the address it gives. */
    private fun assertServed(base64: Any?, url: String) = assertArrayEquals(Base64.decode(base64 as String, Base64.DEFAULT), URL(url).readBytes())

    @Test
    fun aCameraPhotoBecomesTheProfileImageAndShowsAfterSigningInAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The drawer's profile item opens UserProfileFragment.
        openDashboard().binding.navView.menu.performIdentifierAction(R.id.nav_profile, 0)
        val profile = waitForScreen<UserProfileFragment>()
        // Before any upload, the profile image shows only its placeholder.
        assertEquals(listOf<String>(), wordless(profile.binding.profileImage)) // its placeholder
        profile.binding.profileImage.performClick()
        // The choice dialog's camera button starts the capture.
        latestDialog()!!.findViewById<View>(R.id.btn_camera).performClick()
        pickAndCrop { capture ->
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
            // The camera writes to the path the screen prepared in capturedImagePath.
            picture(File(profile.capturedImagePath!!))
            Intent()
        }
        sweetText("Profile updated successfully")
        // The view model keeps the base64 it sent; it has to decode to the bytes served at the
        // dealer's profileImage address.
        assertServed(profile.getQrViewModel().profileImageState.value, dealer()["profileImage"].asString)
        // After the upload the view shows a bitmap instead of the placeholder.
        assertTrue(profile.binding.profileImage.drawable is BitmapDrawable)
        // Signed out and in again, the profile loads the photo from the address the server gives.
        (latestDialog() as SweetAlertDialog).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick()
        // Logging out asks for confirmation and then reports success; both dialogs are confirmed.
        waitForScreen<DashBoardFragment>().binding.navView.menu.performIdentifierAction(R.id.nav_Logout, 0)
        sweet(activity.getString(R.string.are_you_sure_to_logout)).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick()
        sweet(activity.getString(R.string.user_is_logout_successfully)).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick()
        // Signing in again starts a new dashboard; the profile must load its image from the
        // server.
        openDashboard().binding.navView.menu.performIdentifierAction(R.id.nav_profile, 0)
        val again = waitForScreen<UserProfileFragment>()
        // The first pixel of the displayed bitmap is compared with the first pixel of the image
        // the server serves.
        waitFor("the profile photo") { (again.binding.profileImage.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == served(dealer()["profileImage"].asString).getPixel(0, 0) }
    }

    @Test
    fun aGalleryPictureBecomesThePaymentQr() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The drawer's QR item opens the same profile fragment with its QR layout shown.
        openDashboard().binding.navView.menu.performIdentifierAction(R.id.nav_manage_dealer_qr, 0)
        val profile = waitForScreen<UserProfileFragment>()
        assertEquals(View.VISIBLE, profile.binding.qrLayout.visibility)
        // The upload icon's parent is qrLayout itself.
        assertEquals(profile.binding.qrLayout, profile.binding.uploadQr.parent) // the upload icon sits by the QR it changes
        assertEquals(listOf<String>(), wordless(profile.binding.qrImage)) // its placeholder
        profile.binding.qrImage.performClick()
        (latestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1) // Update Image
        // The gallery button starts the picker; the test answers it with a file URI.
        latestDialog()!!.findViewById<View>(R.id.btn_gallery).performClick()
        // The picture is placed in the cache directory so its URI can be handed back as the picked
        // image.
        val file = picture(File(RuntimeEnvironment.getApplication().cacheDir, "qr.jpg"))
        pickAndCrop { Intent().setData(Uri.fromFile(file)) }
        sweetText("Profile updated successfully")
        // The QR the app sent, as base64, has to match the bytes served at dealerQRImage.
        assertServed(profile.getQrViewModel().qrState.value, dealer()["dealerQRImage"].asString)
        assertTrue(profile.binding.qrImage.drawable is BitmapDrawable)
    }
}
