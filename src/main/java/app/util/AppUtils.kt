package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import app.di.BaseActivity
import cn.pedant.SweetAlert.SweetAlertDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The app's small helpers: connectivity, empty checks, the one progress dialog every screen shares
 * (kept in [BaseActivity.sweetAlert]), toasts and the date shown for a server date.
 * Much of the code calls them through com.bumptech.glide.c_2.
 */
object AppUtils {

    /** Whether a network with internet access is up. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = isNetworkAvailable(context)

    /** True for null and for empty text; any other value is not empty. */
    @JvmStatic
    fun isNullOrEmpty(value: Any?): Boolean = value == null || (value is CharSequence && value.isEmpty())

    @JvmStatic
    fun isEmpty(value: Any?): Boolean = isNullOrEmpty(value)

    /** Shows the shared progress dialog with [message], closing one already shown. */
    @JvmStatic
    @JvmOverloads
    fun showProgress(context: Context, message: String? = null) {
        dismissProgress()
        val dialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
        dialog.setTitleText(message)
        dialog.setCancelable(false)
        dialog.show()
        BaseActivity.sweetAlert = dialog
        BaseActivity.dialogVisible = true
    }

    /** Closes the shared progress dialog, if one is shown. */
    @JvmStatic
    fun dismissProgress() {
        val dialog = BaseActivity.sweetAlert
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        BaseActivity.sweetAlert = null
        BaseActivity.dialogVisible = false
    }

    @JvmStatic
    fun dismissLoader() = dismissProgress()

    @JvmStatic
    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A server date ("yyyy-MM-dd", possibly followed by a time) as the app shows dates,
     * "dd-MM-yyyy"; text that is no such date is returned as it is.
     */
    @JvmStatic
    fun formatDate(date: String): String = try {
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
        if (parsed == null) date else SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(parsed)
    } catch (e: ParseException) {
        date
    }

    /**
     * A server date-time ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd'T'HH:mm:ss", possibly with more
     * after it) as "dd-MM-yyyy hh:mm a"; a date without a time is shown as [formatDate] shows it.
     */
    @JvmStatic
    fun formatDateTime(dateTime: String): String {
        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")) {
            try {
                val parsed = SimpleDateFormat(pattern, Locale.getDefault()).parse(dateTime)
                if (parsed != null) {
                    return SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault()).format(parsed)
                }
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return formatDate(dateTime)
    }

    /**
     * A date the dealer picked ("dd-MM-yyyy") as the server takes it, "yyyy-MM-dd". A date already
     * in the server's form (possibly with a time after it) keeps its date part; other text is
     * returned as it is.
     */
    @JvmStatic
    fun toServerDate(date: String): String {
        val picked = SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { isLenient = false }
        val server = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }
        if (Regex("\\d{2}-\\d{2}-\\d{4}").matches(date)) {
            try {
                return server.format(picked.parse(date)!!)
            } catch (e: ParseException) {
                return date
            }
        }
        if (Regex("\\d{4}-\\d{2}-\\d{2}.*").matches(date)) {
            return date.substring(0, 10)
        }
        return date
    }
}
