/*
 * Opens map navigation to one entry of a stored location list, with `type` selecting the index: 0
 * for the first, 1 for the second, and any other value for the third. Each branch first checks
 * that the list is long enough, so clicking with a shorter list does nothing.
 */
package app.listener

import android.content.Context
import android.view.View
import app.core.DialogHelper
import `in`.drarotix.dealer.dashboard.data.dtos.LocationList

class LocationClickListener : View.OnClickListener {

    val type: Int
    val locations: ArrayList<LocationList>
    val context: Context


    constructor(locations: ArrayList<LocationList>, dialogHelper: DialogHelper, context: Context, type: Int) {
        this.type = type
        this.locations = locations
        this.context = context
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                if (locations.size > 0) {
                    DialogHelper.openMapsNavigation(
                        context,
                        locations[0].latitude!!.toDouble(),
                        locations[0].longitude!!.toDouble()
                    )
                }
            }
            1 -> {
                if (locations.size > 1) {
                    DialogHelper.openMapsNavigation(
                        context,
                        locations[1].latitude!!.toDouble(),
                        locations[1].longitude!!.toDouble()
                    )
                }
            }
            else -> {
                if (locations.size > 2) {
                    DialogHelper.openMapsNavigation(
                        context,
                        locations[2].latitude!!.toDouble(),
                        locations[2].longitude!!.toDouble()
                    )
                }
            }

        }

    }
}
