/*
 * Runs after the delete of a paid EMI is confirmed: it checks the fragment's context, then asks
 * the fragment's view model to delete emiId or shows the internet error.
 */
package app.userdetails.actions

import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.user_details_e_one.ui.InstalledEmiFragment

/**
 * The confirmed delete of one paid EMI; offline, only the error dialog shows.
 */
class DeleteEmiListener(
    val fragment: InstalledEmiFragment,
    val emiId: Int
) : () -> Unit {
    override fun invoke() {
        if (c_2.x(fragment.requireContext())) {
            fragment.getViewModel().deleteEmi(emiId)
        } else {
            // No request is made here, so retrying needs a new confirmation.
            fragment.showError(
                fragment.requireContext(),
                fragment.getString(R.string.titleInternet),
                fragment.getString(R.string.contentInternet)
            )
        }
    }
}
