package com.bumptech.glide

import android.content.Context
import app.util.AppUtils

/**
 * The app's helpers ([AppUtils]) under the short names much of the app calls them by.
 * (Glide has no class of this name; only the package is shared.)
 */
object c_2 {

    /** Whether the network is available. */
    @JvmStatic
    fun x(context: Context): Boolean = AppUtils.isNetworkAvailable(context)

    /** Whether [value] is null or empty text. */
    @JvmStatic
    fun y(value: Any?): Boolean = AppUtils.isNullOrEmpty(value)

    /** Shows the shared progress dialog with [message]. */
    @JvmStatic
    fun H(context: Context, message: String?) = AppUtils.showProgress(context, message)

    /** Hides the shared progress dialog. */
    @JvmStatic
    fun o() = AppUtils.dismissProgress()

    /** A server date as the app shows it. */
    @JvmStatic
    fun F(date: String): String = AppUtils.formatDate(date)

    /** A picked first-EMI date as the server takes it, for a new loan. */
    @JvmStatic
    fun s(date: String): String = AppUtils.toServerDate(date)

    /** The first-EMI date as the server takes it, for a loan update (picked or as loaded). */
    @JvmStatic
    fun u(date: String): String = AppUtils.toServerDate(date)

    /** Dagger's builder check: [value], bound for [type], must have been set before build(). */
    @JvmStatic
    fun g(type: Class<*>, value: Any?) {
        if (value == null) throw IllegalStateException(type.canonicalName + " must be set")
    }

    /**
     * The address of the install QR image the app-QR screen shows for one of [constants.AppConstants]'
     * keys; those keys are the image addresses themselves.
     */
    @JvmStatic
    fun w(key: String): String = key
}
