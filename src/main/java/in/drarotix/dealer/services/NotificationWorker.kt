/*
 * Posts a fixed "Emi Payment" reminder as a WorkManager job on channel "101" with notification ID
 * 1. Tapping it opens MainActivity with navigate_to "emi_due_alert". It reads no input data and
 * returns success after posting. Each run first ensures the channel exists.
 */
package `in`.drarotix.dealer.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import `in`.drarotix.dealer.MainActivity
import `in`.drarotix.dealer.R

class NotificationWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    /**
     * Fixed ID, so each run replaces the reminder already shown instead of adding another.
     */
    val notificationId = 1
    val channelId = "101"

    override fun doWork(): Result {
        println("NotificationWorker is executing.")

        val context = applicationContext

        val name: CharSequence = "Your Channel Name"
        val description = "Your Channel Description"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Default importance; re-creating the channel on later runs keeps whatever settings the
        // user chose.
        val channel = NotificationChannel(channelId, name, importance)
        channel.description = description

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.emi_pro_locker_logo)
            setContentTitle("Emi Payment")
            setContentText("Emi payment pending customers")
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)

            // FLAG_ACTIVITY_NEW_TASK is needed because the activity starts from outside any
            // existing task.
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("navigate_to", "emi_due_alert")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The request code differs from NotificationImageWorker's, so FLAG_UPDATE_CURRENT
            // keeps each worker's navigate_to extra separate.
            val pendingIntent = PendingIntent.getActivity(
                context,
                "emi_due_alert".hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            setContentIntent(pendingIntent)
        }

        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.notify(notificationId, notificationBuilder.build())

        // Success is returned without checking whether the system actually displayed the
        // notification.
        return Result.success()
    }
}
