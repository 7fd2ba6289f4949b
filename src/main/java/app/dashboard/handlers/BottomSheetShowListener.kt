/*
 * When a bottom sheet dialog is shown, sets its sheet to the full display height taken from the
 * host activity's metrics, then expands it.
 */
package app.dashboard.handlers

import android.app.Activity
import androidx.fragment.app.Fragment as ActivityProvider
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.drarotix.dealer.R

internal class BottomSheetShowListener(private val host: ActivityProvider) :
    DialogInterface.OnShowListener {
    override fun onShow(p0: DialogInterface?) {
        // The cast and the !! below need a BottomSheetDialog whose layout contains
        // design_bottom_sheet, or this throws.
        val dialogC = p0 as BottomSheetDialog
        val bottomSheet = dialogC.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val metrics = DisplayMetrics()
        // The host fragment must be attached to an activity, because a null activity fails at the
        // !! below.
        val activity = host.getActivity() as Activity?
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        val windowHeight = metrics.heightPixels
        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        // 3 expands the sheet
        behaviour.setState(3)
    }
}
