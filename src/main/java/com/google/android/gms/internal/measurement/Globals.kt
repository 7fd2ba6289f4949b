package com.google.android.gms.internal.measurement

/**
 * Process-wide values kept once read; MyFirebaseMessagingService reads the device id (ANDROID_ID)
 * once and reuses it for later messages.
 */
object Globals {
    @JvmStatic
    var deviceId: String? = null
}
