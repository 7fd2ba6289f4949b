/*
 * Handles the agreement screen buttons: index 0 presses back and any other index prints the loaded
 * agreement. Printing needs previewWebView, which AgreementWebViewClient sets when the page
 * finishes loading, so a click before that only shows a toast. The job name joins the app name
 * with a random six-digit suffix. The fragment records printRequested and the returned PrintJob.
 */
package app.userdetails.actions

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.widget.Toast
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.user_details_e_one.ui.DownloadUserAgreementFragment
import java.security.SecureRandom
import java.util.Random

class DownloadAgreementClickListener(val fragment: DownloadUserAgreementFragment, val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val p = fragment
    when (index) {
        0 -> p.requireActivity().onBackPressed().let { } // Backs the activity
        else -> {

        val webview = p.previewWebView
        if (webview != null) {
            val random: Random =
                SecureRandom()
            val chars = CharArray(6)
            try {
                // The first digit is drawn from 1 to 9 and the rest from 0 to 9, so the suffix
                // always has six digits and no leading zero; for example 4,0,7,3,9,1 gives
                // "407391".
                chars[0] = (random.nextInt(9) + '1'.code).toChar()
                for (i in 1 until chars.size) {
                    chars[i] = (random.nextInt(10) + '0'.code).toChar()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            val queryVal = String(chars)
            p.printRequested = true
            val printManager = p.requireContext().getSystemService(Context.PRINT_SERVICE) as PrintManager
            val jobName = p.getString(R.string.app_name) + " _user_agreement_" + queryVal
            val printAdapter = webview.createPrintDocumentAdapter(jobName)

            p.printJob = printManager
                .print(jobName, printAdapter, PrintAttributes.Builder().build())
        } else {
            Toast.makeText(p.requireContext(), R.string.webpage_not_fully_loaded, Toast.LENGTH_SHORT)
                .show()
        }
        }
    }
    }
}
