/*
 * Feeds Firebase messages and a new token to MyFirebaseMessagingService, then checks the
 * notifications it posts, what tapping them opens in MainActivity, and the daily reminder that
 * WorkManager runs. push wraps the title, message and image as a JSON string under the body key of
 * a RemoteMessage and delivers it on a separate thread, joining that thread before any assertion.
 * tap relaunches MainActivity with a notification's saved intent. Each test grants the
 * notification permission itself, because without it nothing is posted.
 */
package `in`.drarotix.dealer

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import `in`.drarotix.dealer.dashboard.ui.EmiDueAlertFragment
import `in`.drarotix.dealer.dashboard.ui.tvTitle
import `in`.drarotix.dealer.services.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URLEncoder
import java.time.Duration
import java.util.Calendar

/** Firebase messages, the new token and the notification workers. */
@RunWith(RobolectricTestRunner::class)
class MessagingTest : AppHarness() {

    /**
     * Both getters read again on each access, so they follow the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Builds and creates a fresh service for each call.
     */
    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /** Firebase hands the message to the service on its own background thread. */
    private fun push(title: String, message: String, image: String = "") {
        val body = org.json.JSONObject().put("title", title).put("message", message).put("image", image)
        val remote = RemoteMessage(Bundle().apply { putString("body", body.toString()) })
        val s = service()
        // Joining the thread waits until the service has finished handling the message.
        Thread { s.onMessageReceived(remote) }.apply { start(); join() }
    }

    /** What a tap on [n] starts: MainActivity launched with that intent. */
    private fun tap(n: Notification): EmiDueAlertFragment {
        val intent = shadowOf(n.contentIntent).savedIntent
        // The new activity is assigned to controller, which the later recreate() works on.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val alerts = waitForScreen<EmiDueAlertFragment>()
        // The splash's routing (3.5 s) must not run once the alerts screen has replaced it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertSame(alerts, screen())
        return alerts
    }

    private fun dealer1() = backend.store.data["dealers"]!!.single { it["id"].asInt == 1 }

    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    @Test
    fun testNotificationShowsTheImageAndTextAndOpensTheOffersTab() {
        grant()
        val png = File.createTempFile("offer", ".png")
        // Writes a 20 by 10 PNG to a temp file; its file URI, URL-encoded, becomes the image
        // field.
        png.outputStream().use { Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        push("test_notification_drarotix", "Diwali offer", URLEncoder.encode(png.toURI().toString(), "UTF-8"))

        // Test notifications use id 122, so a later push replaces an earlier one, which the next
        // test relies on.
        val n = notifications.getNotification(122)
        // contentView is a RemoteViews, and applying it inflates the custom layout so its views
        // can be read.
        val view = n.contentView.apply(app, FrameLayout(app))
        assertEquals("Diwali offer", view.findViewById<TextView>(R.id.notification_content).text.toString())
        val image = view.findViewById<ImageView>(R.id.notification_image)
        assertEquals(View.VISIBLE, image.visibility)
        assertTrue(image.drawable is BitmapDrawable)
        // The tap intent's navigate_to extra is offers_alert.
        assertEquals("offers_alert", shadowOf(n.contentIntent).savedIntent.getStringExtra("navigate_to"))
        assertEquals("Notifications", tap(n).binding.tvTitle.text.toString())
        // Turning the phone recreates the screen, which does not open the alerts a second time.
        controller.recreate()
        waitForScreen<EmiDueAlertFragment>()
        // After recreate, the entry below the alerts screen must not be a second alerts screen.
        assertTrue(activity.navController.previousBackStackEntry!!.destination.id != R.id.dueAlertFragment)
    }

    @Test
    fun aTestNotificationWithoutAnImageShowsItsTextAlone() {
        grant()
        push("test_notification_drarotix", "Weekend offer")

        val view = notifications.getNotification(122).contentView.apply(app, FrameLayout(app))
        assertEquals("Weekend offer", view.findViewById<TextView>(R.id.notification_content).text.toString())
        assertEquals(View.GONE, view.findViewById<ImageView>(R.id.notification_image).visibility)
        // An image that cannot be loaded leaves the text alone too.
        push("test_notification_drarotix", "Festive offer", URLEncoder.encode(File("/no/such/offer.png").toURI().toString(), "UTF-8"))
        // The same id 122 is used, so this reads the notification that replaced the first.
        val failed = notifications.getNotification(122).contentView.apply(app, FrameLayout(app))
        assertEquals("Festive offer", failed.findViewById<TextView>(R.id.notification_content).text.toString())
        assertEquals(View.GONE, failed.findViewById<ImageView>(R.id.notification_image).visibility)
    }

    @Test
    fun enrolmentAndSimChangeAlertsArePostedOtherTitlesAreDropped() {
        grant()
        push("Device Enrolled", "Customer Ravi's phone is enrolled")
        push("sim changed alert", "Ravi's SIM was changed")
        push("Something else", "ignored")

        // Keyed by title; two notifications with the same title would collapse into one key.
        val shown = notifications.allNotifications.associateBy { it.extras.getString(Notification.EXTRA_TITLE) }
        // The SIM alert is shown as Sim Changed Alert although it was pushed in lower case, and
        // the unknown title posts nothing.
        assertEquals(setOf("Device Enrolled", "Sim Changed Alert"), shown.keys)
        assertEquals("Customer Ravi's phone is enrolled", shown["Device Enrolled"]!!.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Ravi's SIM was changed", shown["Sim Changed Alert"]!!.extras.getString(Notification.EXTRA_TEXT))
        val tap = shadowOf(shown["Device Enrolled"]!!.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun withoutTheNotificationPermissionNothingIsPosted() {
        push("Device Enrolled", "Customer Ravi's phone is enrolled")
        push("test_notification_drarotix", "Diwali offer")
        // Nothing is posted without the permission.
        assertEquals(0, notifications.size())
    }

    @Test
    fun aNewTokenIsSavedAndSentToTheServer() {
        openDashboard()
        val service = service()
        // Called directly, as Firebase would call it on a token change.
        service.onNewToken("fcm-token-42")

        waitFor("the token upload") { dealer1()["fcmToken"]?.asString == "fcm-token-42" }
        // The service also keeps the token in its preferences under dealer_fcm_token.
        assertEquals("fcm-token-42", service.sharedPreferences.sharedPreferences.getString("dealer_fcm_token", null))
    }

    @Test
    fun theDashboardSchedulesTheDailyReminderWhichOpensTheDueAlertTab() {
        grant()
        openDashboard()
        val wm = WorkManager.getInstance(app)
        // single() fails unless exactly one work item exists under this unique name.
        val work = wm.getWorkInfosForUniqueWork("daily_notification_work").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
        // Now plus the initial delay must fall at 11:00, e.g. at 09:30 the delay is 1.5 h, and at
        // 12:00 it is 23 h.
        val at = Calendar.getInstance().apply { timeInMillis += work.initialDelayMillis }
        assertEquals(listOf(11, 0), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        // The delay never exceeds a day.
        assertTrue(work.initialDelayMillis <= 24 * 3600_000L)

        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        // Marking the delay and the constraints as met makes the test driver run the worker.
        driver.setInitialDelayMet(work.id)
        driver.setAllConstraintsMet(work.id)
        assertEquals(WorkInfo.State.SUCCEEDED, wm.getWorkInfoById(work.id).get()!!.state)

        // The reminder is posted under id 1.
        val n = notifications.getNotification(1)
        assertEquals("Emi Payment", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Emi payment pending customers", n.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Due alert", tap(n).binding.tvTitle.text.toString())
    }
}
