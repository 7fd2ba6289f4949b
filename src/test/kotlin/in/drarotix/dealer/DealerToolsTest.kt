/*
 * Robolectric tests for four drawer screens (send advertisement, service numbers, brand videos and
 * dealer feedback), each opened through fromDrawer on a freshly opened dashboard and checked
 * against the stub backend's store. The picture flows fake the camera and the gallery: chooseImage
 * grants the camera permission, opens the chooser and returns the intent the fragment started for
 * a result. The test then writes or registers a JPEG and hands a result back through the
 * activity's shadow. Outgoing intents are read with started(), which drains the queue, and dialog
 * messages with sweetText.
 */
package `in`.drarotix.dealer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.text.style.ClickableSpan
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ToolbarSubmitFormBinding
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment
import `in`.drarotix.dealer.dashboard.ui.DealerFeedbackFragment
import `in`.drarotix.dealer.dashboard.ui.SendAdsFragment
import `in`.drarotix.dealer.dashboard.ui.ServiceNumberFragment
import `in`.drarotix.dealer.dashboard.ui.VideoBrandFragment
import app.adapter.ContactServiceHolder
import android.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** Send ads, service numbers, brand videos, dealer feedback. */
@RunWith(RobolectricTestRunner::class)
class DealerToolsTest : AppHarness() {

    /**
     * Reified T lets waitForScreen check the screen's class, so a wrong drawer item fails the
     * wait.
     */
    private inline fun <reified T : Fragment> fromDrawer(item: Int): T {
        openDashboard().binding.navView.menu.performIdentifierAction(item, 0)
        return waitForScreen<T>()
    }

    /** The activity started last (the dashboard's permission requests left aside). */
    private fun started(): Intent? = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .lastOrNull { !it.action.orEmpty().endsWith("REQUEST_PERMISSIONS") }

    /**
     * Matches the content text exactly, not the title, and only on a SweetAlertDialog.
     */
    private fun sweetText(text: String) = waitFor("dialog '$text'") { (latestDialog() as? SweetAlertDialog)?.contentText == text }

    /**
     * Writes a blank 40 by 30 bitmap as a JPEG at quality 90, and use closes the stream even on
     * failure.
     */
    private fun picture(file: File) = file.outputStream().use {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }

    /** With the camera permission granted, taps "choose file" and picks [option] (0 camera, 1 gallery) in the chooser. */
    private fun chooseImage(ads: SendAdsFragment, option: Int): Intent {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ads.binding!!.llRoot.performClick()
        waitFor("chooser") { latestDialog() is AlertDialog }
        (latestDialog() as AlertDialog).listView.performItemClick(null, option, 0)
        // peek leaves the intent queued, and the next line takes it off, so later checks do not
        // see it again.
        waitFor("picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    private fun feedbackForm(screen: DealerFeedbackFragment) =
        DataBindingUtil.getBinding<ToolbarSubmitFormBinding>(screen.requireView())!!

    private fun ads() = backend.store.data["ads"]!!.first { it["dealerId"].asInt == 1 }

    @Test
    fun sendAdsFillsTheFormAndSendsACameraPicture() {
        val ads = fromDrawer<SendAdsFragment>(R.id.nav_SendAdvertisement)
        waitFor("the saved ad") { ads.binding!!.edtInput.text.toString() == "Zero down payment on all phones" }

        val capture = chooseImage(ads, 0)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera is told to write through a content URI, not a file path.
        assertEquals("content", (capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT) as Uri?)!!.scheme)
        // Plays the camera's part: it writes the picture to the file behind contactUrl before the
        // result arrives.
        picture(File(ads.contactUrl!!))
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, Intent())
        // A non-null dealerState means the fragment has read the picture and is holding it as a
        // Base64 string.
        waitFor("the picture") { ads.viewModel.dealerState.value != null }

        ads.binding!!.edtInput.setText("Diwali sale")
        ads.binding!!.llHeader.performClick()
        sweetText("Advertisement sent successfully")
        assertEquals("Diwali sale", ads()["message"].asString)
        // The server keeps the picture and serves it at the ad's address.
        assertArrayEquals(Base64.decode(ads.viewModel.dealerState.value as String, Base64.DEFAULT), URL(ads()["image"].asString).readBytes())
    }

    /** A finger's tap: down and up dispatched to the activity's window at the middle of [view] as laid out there. */
    private fun touch(view: View) {
        // The location and size are valid only after layout, so a pending layout would put the tap
        // in the wrong place.
        waitFor("the layout") { !view.isLayoutRequested }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Down and up share one timestamp, so the gesture counts as a tap, not a long press.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        // Runs the main looper until idle, so clicks the views post for later are handled before
        // the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSendAdsButtonsShowTheirWordsAndAreTappedByTouch() {
        val ads = fromDrawer<SendAdsFragment>(R.id.nav_SendAdvertisement)
        waitFor("the saved ad") { ads.binding!!.edtInput.text.isNotEmpty() }
        assertEquals(listOf<String>(), wordless(ads.requireView()))
        // The header's first child holds the send label.
        assertEquals(activity.getString(R.string.send_advertisement), (ads.binding!!.llHeader.getChildAt(0) as TextView).text)
        touch(ads.binding!!.llHeader)
        // Sending with no picture chosen asks for one instead.
        sweetText(activity.getString(R.string.upload_advertisement_image))
        (latestDialog() as SweetAlertDialog).dismiss()
        // Granted first so that the tap on the root opens the chooser and not a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        touch(ads.binding!!.llRoot)
        waitFor("chooser") { (latestDialog() as? AlertDialog)?.isShowing == true }
    }

    @Test
    fun aGalleryPictureIsShownOnTheFormAndSent() {
        val ads = fromDrawer<SendAdsFragment>(R.id.nav_SendAdvertisement)
        val pick = chooseImage(ads, 1)
        assertEquals(Intent.ACTION_PICK, pick.action)
        // A gallery hands a content:// URI, read through the content resolver.
        val uri = Uri.parse("content://media/external/images/media/7")
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "gallery.jpg").also { picture(it) }
        // Overriding close records that the app opened and closed the stream, which proves it read
        // the picture through the content resolver.
        val stream = object : java.io.FileInputStream(file) { var read = false; override fun close() { read = true; super.close() } }
        shadowOf(activity.contentResolver).registerInputStream(uri, stream)
        // The gallery's answer carries the URI as the intent's data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        waitFor("the picture") { ads.viewModel.dealerState.value != null }
        assertTrue(stream.read)
        assertTrue(ads.binding!!.ivIcon.drawable != null)
        ads.binding!!.llHeader.performClick()
        sweetText("Advertisement sent successfully")
        assertArrayEquals(Base64.decode(ads.viewModel.dealerState.value as String, Base64.DEFAULT), URL(ads()["image"].asString).readBytes())
    }

    @Test
    fun sendingWithoutAPictureIsRefused() {
        val ads = fromDrawer<SendAdsFragment>(R.id.nav_SendAdvertisement)
        waitFor("the saved ad") { ads.binding!!.edtInput.text.isNotEmpty() }
        ads.binding!!.llHeader.performClick()
        sweetText(activity.getString(R.string.upload_advertisement_image))
        // A refused send leaves the stored ad's picture as it was in the stub data.
        assertEquals(backend.baseUrl() + "uploads/ads/dealer_1_ad_2.png", ads()["image"].asString)
    }

    @Test
    fun serviceNumbersAreSortedAndCallWhatsAppAndWebsiteOpen() {
        // The server lists the toll-free line first; its serial number puts it last.
        backend.store.data["services"]!![0].addProperty("serialNo", "3")
        // The mobile line is stored with its country code, and no service hours are given.
        backend.store.data["services"]!![1].addProperty("phone", "919000012345")
        // An empty service time must hide the hours row.
        backend.store.data["services"]!![0].addProperty("serviceTime", "")
        val screen = fromDrawer<ServiceNumberFragment>(R.id.nav_ContactSupport)
        val list = screen.binding!!.serviceRecyclerView
        waitFor("the rows") { list.childCount == 2 }
        // After sorting, position 0 is the mobile line and position 1 the toll-free one.
        val (mobile, tollFree) = (0..1).map { list.findViewHolderForAdapterPosition(it) as ContactServiceHolder }
        assertEquals("919000012345", mobile.binding.mContactService.phone)
        waitFor("the website without hours") { screen.binding!!.websiteLayout.isShown && screen.binding!!.timeLayout.visibility == View.GONE }
        assertEquals("1800123456", tollFree.binding.mContactService.phone)
        assertEquals(View.GONE, tollFree.binding.primaryIcon.visibility) // its WhatsApp flag is off

        val name = tollFree.binding.nameText
        (name.text as Spanned).getSpans(0, name.text.length, ClickableSpan::class.java)[0].onClick(name)
        assertEquals("tel:1800123456", started()!!.dataString)
        mobile.binding.primaryIcon.performClick()
        // The chat link carries the number with a leading plus, URL-encoded as %2B.
        assertEquals("https://api.whatsapp.com/send?phone=%2B919000012345", started()!!.dataString)
        screen.binding!!.websiteText.performClick()
        assertEquals("https://backend.example/support", started()!!.dataString)
    }

    @Test
    fun brandVideosListAndOpenTheTappedVideo() {
        val screen = fromDrawer<VideoBrandFragment>(R.id.nav_installationvideo)
        // The binding's field is cast to RecyclerView before its holders are read.
        val list = screen.binding.recyBrand as RecyclerView
        waitFor("the videos") { list.childCount == 2 }
        // Position 1 is the second video, and its link opens in a view intent.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val open = started()!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://video.example/xiaomi-setup", open.dataString)
    }

    @Test
    fun feedbackIsSentAndTheScreenCloses() {
        val screen = fromDrawer<DealerFeedbackFragment>(R.id.nav_DealerFeedback)
        feedbackForm(screen).inputText.setText("Please add more brands")
        feedbackForm(screen).submitButton.performClick()
        sweetText(activity.getString(R.string.feedback_updated))
        // single() also checks that exactly one feedback record was stored.
        assertEquals("Please add more brands", backend.store.data["feedback"]!!.single()["message"].asString)
        (latestDialog() as SweetAlertDialog).findViewById<android.view.View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        waitForScreen<DashBoardFragment>()
    }

    @Test
    fun anEmptyFeedbackIsRefused() {
        val screen = fromDrawer<DealerFeedbackFragment>(R.id.nav_DealerFeedback)
        feedbackForm(screen).submitButton.performClick()
        sweetText(activity.getString(R.string.enterFeadbackMessage))
        // An empty message is refused before any request, so the store keeps no feedback.
        assertTrue(backend.store.data["feedback"]!!.isEmpty())
    }
}
