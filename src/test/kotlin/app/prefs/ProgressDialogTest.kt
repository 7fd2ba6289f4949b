package app.prefs

import android.app.Activity
import android.os.Looper
import app.di.BaseActivity
import app.dialog.SweetAlertDialogFactory
import app.util.AppUtils
import cn.pedant.SweetAlert.SweetAlertDialog
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The one progress dialog the screens share, and how a failed load turns it into an error. */
@RunWith(RobolectricTestRunner::class)
// A plain Application: these classes need no injection, so the test does not depend on the app's.
@Config(application = android.app.Application::class)
class ProgressDialogTest {

    @Test
    fun progressShowsAndHides() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppUtils.showProgress(activity, "Please wait")
        val dialog = BaseActivity.sweetAlert!!
        assertTrue(dialog.isShowing)
        assertEquals(SweetAlertDialog.PROGRESS_TYPE, dialog.alertType)
        assertTrue(BaseActivity.dialogVisible)

        AppUtils.dismissProgress()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertNull(BaseActivity.sweetAlert)
        assertFalse(BaseActivity.dialogVisible)
    }

    @Test
    fun aFailedLoadTurnsTheProgressIntoAnError() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppUtils.showProgress(activity)
        val dialog = BaseActivity.sweetAlert!!
        SweetAlertDialogHelper(SweetAlertDialogFactory(7))
            .updateErrorToProgressFoDetailsDialog(activity, "Failed", "No details")

        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.alertType)
        assertEquals("No details", dialog.contentText)
        assertTrue(dialog.isShowing)
        // It is no longer the progress dialog, so hiding progress leaves it open.
        AppUtils.dismissProgress()
        assertTrue(dialog.isShowing)
    }
}
