/*
 * When the agreement page finishes loading, copies the fragment's agreementView into
 * previewWebView, which DownloadAgreementClickListener checks before it allows printing.
 */
package app.userdetails.actions

import android.webkit.WebView
import android.webkit.WebViewClient
import `in`.drarotix.dealer.user_details_e_one.ui.DownloadUserAgreementFragment

class AgreementWebViewClient constructor(val fragment: DownloadUserAgreementFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // dismiss the progress dialog
        com.bumptech.glide.c_2.o()
        fragment.previewWebView = fragment.agreementView
    }
}
