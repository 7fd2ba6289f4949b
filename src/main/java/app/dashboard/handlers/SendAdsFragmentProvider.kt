/*
 * Returns the send-ads fragment it was built with as a no-argument function, and both type
 * branches return that same instance.
 */
package app.dashboard.handlers

import `in`.drarotix.dealer.dashboard.ui.SendAdsFragment
import kotlin.jvm.internal.Lambda

class SendAdsFragmentProvider(val fragment: SendAdsFragment,val type: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
      when (type) {
          0 -> {
              return fragment
          }
          else -> {
              return fragment
          }
      }
    }
}
