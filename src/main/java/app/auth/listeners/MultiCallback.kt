/*
 * Runs one of several small behaviours chosen by mode against an untyped target. Mode 0 closes the
 * lock screen's activity. Mode 2 takes a list result and, when it is null or empty, schedules a
 * one-off notification worker for the next 11:00 local time. Every other mode does nothing, and
 * every branch returns Unit.
 */
package app.auth.listeners

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.notifications.NotificationScheduler
import `in`.drarotix.dealer.auth.ui.LockScreenFragment
import `in`.drarotix.dealer.services.NotificationWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Function shared by several owners; [mode] selects the behaviour.
 */
class MultiCallback(
    val mode: Int,
    val target: Any?
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (mode) {
            0 -> {
                val fragment = target as LockScreenFragment
                fragment.requireActivity().finish()
            }
            2 -> {
                val scheduler = target as NotificationScheduler
                // A non-empty list leaves scheduling untouched.
                val items = arg as List<*>?
                // Nothing to show: schedule the notification work for the next 11:00
                if (items == null || items.isEmpty()) {
                    val now = Calendar.getInstance()
                    val next = Calendar.getInstance()
                    next.set(Calendar.HOUR_OF_DAY, 11)
                    next.set(Calendar.MINUTE, 0)
                    next.set(Calendar.SECOND, 0)
                    // Example: at 14:30 today's 11:00 is past, so next moves to tomorrow and the
                    // delay is 20.5 h = 73,800,000 ms; at 09:00 it is 2 h = 7,200,000 ms.
                    if (next.before(now)) {
                        next.add(Calendar.DATE, 1)
                    }
                    val delay = next.timeInMillis - now.timeInMillis
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED).build()
                    val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS).setConstraints(constraints).build()
                    // KEEP leaves pending work under this unique name in place and drops the new
                    // request, so repeated empty results don't stack workers; the CONNECTED
                    // constraint holds the worker until a network is available.
                    scheduler.workManager.enqueueUniqueWork("daily_notification_work", ExistingWorkPolicy.KEEP, request)
                }
                return Unit
            }
        }
        return Unit
    }
}
