/*
 * Builds and posts a custom-layout offer notification as a WorkManager job, using the input keys
 * "message" and optional "imageUrl". It creates the high-importance channel that the builder
 * names. It then loads the image synchronously with Glide into the RemoteViews and posts under ID
 * 122, replacing any earlier one. Tapping it opens MainActivity with navigate_to "offers_alert".
 * The result is failure when no message is given or notification permission is missing. Any other
 * exception is printed and still ends in success.
 */
package `in`.drarotix.dealer.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import `in`.drarotix.dealer.MainActivity
import `in`.drarotix.dealer.R

class NotificationImageWorker(private val context: Context,
                              workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // Get the message and imageUrl passed to the worker
        val message = inputData.getString("message")


        // Only an absent key fails; an empty message still posts, with the text view hidden below.
        if (message == null) {
            return Result.failure()
        }

        val imageUrl = inputData.getString("imageUrl")


        // Create custom RemoteViews
        val customView = RemoteViews(context.packageName, R.layout.custom_notification)
        // The image view starts hidden, so the layout shows no image until a bitmap actually
        // loads.
        customView.setImageViewResource(R.id.notification_image, 0)
        customView.setViewVisibility(R.id.notification_image, View.GONE)
        // Hide or show content
        if (message.isEmpty()) {
            customView.setViewVisibility(R.id.notification_content, View.GONE)
        } else {
            customView.setTextViewText(R.id.notification_content, message)
            customView.setViewVisibility(R.id.notification_content, View.VISIBLE)
        }

        // Intent to open the app when notification is clicked
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("navigate_to", "offers_alert")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // NotificationWorker's PendingIntent takes another request code, so FLAG_UPDATE_CURRENT
        // replaces only this worker's navigate_to.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Build the notification with the custom RemoteView
        val notificationBuilder = NotificationCompat.Builder(context, "in.drarotix.dealer").apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setCustomContentView(customView)
            setCustomBigContentView(customView)
            setContentIntent(pendingIntent)
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            // -0x1 is the ARGB int 0xFFFFFFFF, opaque white.
            setColor(-0x1)
        }

        // The ID matches the builder's channel. Creating a channel that already exists keeps the
        // user's settings and only updates its name and description, so running this each time is
        // harmless.
        val notificationChannel = NotificationChannel(
            "in.drarotix.dealer",
            "Acme Alerts",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "App notifications"
            enableLights(true)
            lightColor = Color.RED
            enableVibration(true)
        }

        val notificationManager = context.getSystemService(android.app.NotificationManager::class.java)
        // The safe call means a null manager just skips channel creation.
        notificationManager?.createNotificationChannel(notificationChannel)

        val notificationManagerCompat = NotificationManagerCompat.from(context)

        var futureTarget: FutureTarget<Bitmap>? = null
        try {
            // Load the image from URL if available
            if (!imageUrl.isNullOrEmpty() && imageUrl.lowercase() != "null") {
                futureTarget = Glide.with(context)

                    .asBitmap()

                    .load(imageUrl)
                    .submit()


                // get() blocks this worker thread until the bitmap loads. A load failure hides the
                // image, and the notification is posted without it.
                try {
                    val bitmap = futureTarget.get()
                    customView.setImageViewBitmap(R.id.notification_image, bitmap)
                    customView.setViewVisibility(R.id.notification_image, View.VISIBLE)
                } catch (e: Exception) {
                    e.printStackTrace()
                    customView.setImageViewResource(R.id.notification_image, 0)
                    customView.setViewVisibility(R.id.notification_image, View.GONE)
                }
            } else {
                // Hide image if no valid URL is provided
                customView.setImageViewResource(R.id.notification_image, 0)
                customView.setViewVisibility(R.id.notification_image, View.GONE)
            }

            // Check if permission to post notifications
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return Result.failure()
            }

            // Display the notification
            notificationManagerCompat.cancel(null, 122)
            notificationManagerCompat.notify(122, notificationBuilder.build())

        } catch (e: Exception) {
            // Errors here are only printed; the worker still returns success below, so WorkManager
            // does not retry.
            e.printStackTrace()

        } finally {
            // This releases the Glide request and its bitmap whether the load succeeded, failed or
            // was never reached.
            futureTarget?.let { Glide.with(context).clear(it) }
        }


        return Result.success()
    }
}
