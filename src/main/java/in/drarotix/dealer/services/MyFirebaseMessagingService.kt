/*
 * Handles Firebase Cloud Messaging callbacks for the dealer app: incoming data messages become
 * local alerts, and refreshed tokens are saved and sent to the server. onMessageReceived parses
 * the "body" data entry as JSON and logs an analytics event with the device ID. It then chooses an
 * AlertNotifier call by the message title; any other title posts nothing. onNewToken stores the
 * token in shared preferences and sends it with the dealer ID through DashboardRepository.
 * onCreate injects both @Inject fields before any callback can use them.
 */
package `in`.drarotix.dealer.services

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import app.dashboard.DashboardRepository
import app.di.BaseActivity
import app.listener.AlertNotifier
import com.google.gson.JsonObject as AppInfo
import app.prefs.SharedPrefManager
import app.service.ServiceInjector
import com.google.android.gms.internal.measurement.Globals
import com.google.android.gms.internal.measurement.MessageHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.URLDecoder
import javax.inject.Inject

@AndroidEntryPoint
class MyFirebaseMessagingService : FirebaseMessagingService() {


    @Inject
    lateinit var dashboardAuth: DashboardRepository

    @Inject
    lateinit var sharedPreferences: SharedPrefManager

    private var imageUrl: String? = null

    private val TAG: String = "FirebaseMessanging"

    override fun onCreate() {
        // What Hilt's generated Hilt_MyFirebaseMessagingService does: fill the @Inject fields from
        // the service component before the service starts.
        (ServiceComponentManager(this).generatedComponent() as ServiceInjector).injectMyFirebaseMessagingService(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        try {
            if (remoteMessage.data.isNotEmpty()) {

                // A missing "body" entry parses as an empty object, so optString gives empty title
                // and message and no branch below matches. Malformed JSON throws into the catch.
                val bodyObject = JSONObject(remoteMessage.data["body"] ?: "{}")

                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                val bundle = Bundle()
                // The device ID is read from Settings.Secure only when Globals has none, and is
                // cached there for later messages.
                if (Globals.deviceId.isNullOrEmpty()) {
                    Globals.deviceId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
                }


                // TAG is both the event name and the parameter key; with no device ID the
                // parameter is an empty string.
                bundle.putString(TAG, Globals.deviceId ?: "")
                firebaseAnalytics.logEvent(TAG, bundle)

                val title = bodyObject.optString("title")
                val message = bodyObject.optString("message")
                if (title.equals("test_notification_drarotix", ignoreCase = true)) {

                    val imageUrl = bodyObject.optString("image")
                    val messageBody = bodyObject.optString("message")
                    val sweetAlertDialog = BaseActivity.sweetAlert
                    // Reset first so an image from an earlier test message never carries over to
                    // this one.
                    this.imageUrl = null

                    if (!imageUrl.isBlank()) {

                        // Percent-escapes are decoded, so "a%2Fb.png" becomes "a/b.png". A blank
                        // URL leaves the field null, and the notifier gets no image.
                        this.imageUrl = URLDecoder.decode(imageUrl, "UTF-8")

                    }
                    AlertNotifier.showTestNotification(applicationContext, messageBody, this.imageUrl)
                    return
                }

                // Titles are compared ignoring case, so "device enrolled" also matches.
                if ("Device Enrolled".equals(title, ignoreCase = true)) {

                    AlertNotifier.showNotification(applicationContext, "Device Enrolled",message)
                    return
                }
                if ("Sim Changed Alert".equals(title, ignoreCase = true)) {
                    AlertNotifier.showNotification(applicationContext, "Sim Changed Alert",message)
                    return
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from parsing or notifying is printed, and then message 0 is sent to
            // mainHandler.
            mainHandler.obtainMessage(0).sendToTarget()
        }
    }

    private val mainHandler : MessageHandler = MessageHandler(Looper.getMainLooper(), 1, false)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // AppInfo is Gson's JsonObject under another name; here it carries the dealer ID and the
        // new token as the request payload.
        val map = AppInfo()
        map.addProperty("id", sharedPreferences.dealerId)
        map.addProperty("token", token)
        // The token is saved locally before the server call, so the stored copy does not depend on
        // that call succeeding.
        val edit = sharedPreferences.sharedPreferences.edit()

        edit.putString("dealer_fcm_token", token)
        edit.apply()

        // The call runs in a new IO coroutine, so onNewToken returns at once and does not observe
        // its outcome.
        CoroutineScope(Dispatchers.IO).launch {
            dashboardAuth.updateDealerFcmToken(map)
        }
    }


}
