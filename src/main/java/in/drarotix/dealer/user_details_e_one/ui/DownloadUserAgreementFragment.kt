/*
 * Shows a signed agreement in a WebView and lets the user save it or print it. onViewCreated
 * builds the page address from the "Id" argument. A progress indicator opens before loading and
 * closes when the page finishes, or at once when no address could be built. Downloads started by
 * the page go to the system DownloadManager, and the print button sends the WebView's content to
 * PrintManager. The print button also sets printRequested, which onResume uses to report the print
 * job's state once.
 */
package `in`.drarotix.dealer.user_details_e_one.ui

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.print.PrintAttributes
import android.print.PrintJob
import android.print.PrintManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.AppUtils
import `in`.drarotix.dealer.R

class DownloadUserAgreementFragment : Fragment() {
    var userId: String? = null
    var agreementUrl: String? = null
    var agreementView: WebView? = null
    var previewWebView: WebView? = null
    private lateinit var iconBack: ImageView
    private var printButton: AppCompatButton? = null
    /**
     * Set only after printJob has been assigned, so onResume never reads printJob while it is
     * still uninitialised.
     */
    var printRequested = false
    lateinit var printJob: PrintJob

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_download_user_agreement, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        agreementView = view.findViewById<WebView>(R.id.agreementView)
        printButton = view.findViewById<AppCompatButton>(R.id.printView)
        iconBack = view.findViewById<ImageView>(R.id.icon_back)
        // Id must be numeric. "0042" gives an address ending in "id=42", an empty Id leaves
        // agreementUrl null, and a non-numeric Id makes toInt throw.
        if(arguments?.containsKey("Id") == true){
            userId = requireArguments().getString("Id")
            agreementUrl = userId?.takeIf { it.isNotEmpty() }?.let {
                val baseUrl = try {
                    "https://agreements.example/portal/signDownload.jsp?id="
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                "${baseUrl!!}${userId!!.toInt()}"

            }
        }
        iconBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // Opened before the checks below. The empty-address path dismisses it; otherwise
        // onPageFinished does.
        AppUtils.showProgress(requireContext(), requireContext().getString(R.string.please_wait))
        val webView = agreementView
        if (webView == null) {
            Toast.makeText(requireContext(), "WebView is null!", Toast.LENGTH_SHORT).show()
            return
        }

        if (agreementUrl.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "URL is null or empty!", Toast.LENGTH_SHORT).show()
            AppUtils.dismissProgress()
            return
        }

// Enable JavaScript in WebView
        webView.settings.apply {
            // Wide viewport with overview mode fits the page's width to the screen on first load,
            // and the zoom settings let the user enlarge it.
            javaScriptEnabled = true
            builtInZoomControls = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                AppUtils.dismissProgress()
            }
        }

// Load the agreement URL
        agreementUrl?.let { webView.loadUrl(it) }
        // Set Download Listener to handle downloads
        webView.setDownloadListener { url, _, _, _, _ ->
            try {
                // Whatever the page offers for download is saved to the public Downloads folder as
                // "Agreement_" plus the current milliseconds plus ".pdf", with a notification when
                // it completes. Any exception while building or enqueuing the request only shows a
                // failure toast.
                val request = DownloadManager.Request(Uri.parse(url))
                request.setTitle("Agreement Download")
                request.setDescription("Downloading agreement...")
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "Agreement_${System.currentTimeMillis()}.pdf"
                )

                val dm = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                dm.enqueue(request)

                Toast.makeText(
                    requireContext(),
                    "Downloading Agreement...",
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "Failed to download Agreement", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        printButton!!.setOnClickListener {
            // The print adapter renders whatever the WebView holds at the moment the button is
            // pressed.
            val webView = agreementView!!
            val printManager =
                requireContext().getSystemService(Context.PRINT_SERVICE) as PrintManager
            val printAdapter = webView.createPrintDocumentAdapter("Agreement_Print")

            printJob = printManager.print(
                "Print Agreement",
                printAdapter,
                PrintAttributes.Builder().build()
            )

            printRequested = true  // Set flag to check later
        }

    }

    /**
     * Runs when the screen returns from the print dialog. The first matching state, checked in
     * this order, decides the toast; if none matches, no toast appears. The flag is cleared either
     * way, so each print request is reported at most once.
     */
    override fun onResume() {
        super.onResume()
        if (printRequested) {
            when {
                printJob.isCompleted -> Toast.makeText(
                    requireContext(),
                    R.string.print_completed,
                    Toast.LENGTH_SHORT
                ).show()
                printJob.isStarted -> Toast.makeText(
                    requireContext(),
                    R.string.print_started,
                    Toast.LENGTH_SHORT
                ).show()
                printJob.isBlocked -> Toast.makeText(
                    requireContext(),
                    R.string.print_blocked,
                    Toast.LENGTH_SHORT
                ).show()
                printJob.isCancelled -> Toast.makeText(
                    requireContext(),
                    R.string.print_cancelled,
                    Toast.LENGTH_SHORT
                ).show()
                printJob.isFailed -> Toast.makeText(
                    requireContext(),
                    R.string.print_failed,
                    Toast.LENGTH_SHORT
                ).show()
                printJob.isQueued -> Toast.makeText(
                    requireContext(),
                    R.string.print_queued,
                    Toast.LENGTH_SHORT
                ).show()
            }
            printRequested = false  // Reset flag after processing
        }
    }

}
