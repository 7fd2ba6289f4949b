package app.dashboard.handlers

import android.content.Intent
import android.net.Uri
import android.view.View
import `in`.drarotix.dealer.dashboard.ui.ServiceNumberFragment

/**
 * The support screen's website line: opens the website the last answer named in the browser.
 */
class ServiceWebsiteClickListener(val kind: Int, val fragment: ServiceNumberFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val website = fragment.serviceNumberTitle
        if (!website.isNullOrEmpty()) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(website)))
        }
    }
}
