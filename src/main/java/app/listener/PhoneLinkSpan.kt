/*
 * Makes a span of text act as a phone link: a tap opens the dialer with the number filled in, and
 * the span is drawn in call_color without an underline.
 */
package app.listener

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import `in`.drarotix.dealer.R

class PhoneLinkSpan(val context: Context, val phoneNumber: String?, val textView: TextView) : ClickableSpan() {

    override fun onClick(widget: View) {
        // A null number makes the tap do nothing; ACTION_DIAL only fills in the dialer, so no call
        // permission is needed.
        if (phoneNumber != null) {
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
            context.startActivity(callIntent)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = textView.context.resources.getColor(R.color.call_color)
    }
}
