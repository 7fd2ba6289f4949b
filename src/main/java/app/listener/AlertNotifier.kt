package app.listener

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import `in`.drarotix.dealer.MainActivity
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.services.NotificationImageWorker

/**
 * Shows the notifications that MyFirebaseMessagingService receives.
 */
object AlertNotifier {

    private const val CHANNEL_ID = "in.drarotix.dealer"

    /**
     * The test notification carries an optional image: NotificationImageWorker loads it off the
     * main thread and posts the notification (inputs "message" and "imageUrl").
     */
    fun showTestNotification(context: Context, message: String, imageUrl: String?) {
        val request = OneTimeWorkRequestBuilder<NotificationImageWorker>()
            .setInputData(workDataOf("message" to message, "imageUrl" to imageUrl))
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }

    /**
     * A plain notification with the given title and message; a tap opens MainActivity. Each title
     * has its own notification id, so a newer alert of the same kind replaces the older one.
     */
    fun showNotification(context: Context, title: String, message: String) {
        val channel = NotificationChannel(CHANNEL_ID, "Acme Alerts", NotificationManager.IMPORTANCE_HIGH)
        channel.description = "App notifications"
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)

        val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            context, title.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        NotificationManagerCompat.from(context).notify(title.hashCode(), notification)
    }
}
