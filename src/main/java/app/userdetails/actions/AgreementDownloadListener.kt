/*
 * Hands a WebView download to the system DownloadManager. It builds a request whose title and
 * saved file name are both guessed from the URL, content disposition and MIME type. The file goes
 * to the public Downloads folder, with a notification that stays visible after completion, and a
 * short toast confirms the start. The fragment must be attached, because requireContext() and
 * getString() are called on it.
 */
package app.userdetails.actions

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.widget.Toast
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.user_details_e_one.ui.DownloadUserAgreementFragment

class AgreementDownloadListener constructor(val fragment: DownloadUserAgreementFragment) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        val fp = fragment
        val request = DownloadManager.Request(Uri.parse(url))
        request.setTitle(
            URLUtil.guessFileName(
                url,
                contentDisposition,
                mimeType
            )
        )
        request.setDescription(fp.getString(R.string.downloading_file))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The same guessed name serves as title and file name, so the notification names the file
        // actually written.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            URLUtil.guessFileName(
                url,
                contentDisposition,
                mimeType
            )
        )
        val dm =
            fp.requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)
        Toast.makeText(fp.requireContext(), R.string.downloading, Toast.LENGTH_SHORT).show()
    }
}
