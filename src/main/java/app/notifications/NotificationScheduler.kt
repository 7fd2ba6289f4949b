package app.notifications

import androidx.work.WorkManager

/**
 * Holds the WorkManager that MultiCallback (mode 2) enqueues the daily notification work on.
 */
class NotificationScheduler(val workManager: WorkManager)
