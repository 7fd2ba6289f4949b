package app.auth.listeners

import android.hardware.fingerprint.FingerprintManager
import android.widget.TextView
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.auth.ui.FingerPrintScanFragment

/**
 * Fingerprint authentication callback.
 * Updates UI and navigates to dashboard on success.
 */
class FingerprintAuthCallback(
    val uiFragment: FingerPrintScanFragment,
    val authFragment: FingerPrintScanFragment
) : FingerprintManager.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (authFragment.p() && authFragment.h() != null) {
            FingerPrintScanFragment.updateScanIndicator(authFragment, false)
            (uiFragment.binding!!.third as TextView).text = uiFragment.l(R.string.authentication_error) + errString
        }
    }

    override fun onAuthenticationFailed() {
        if (uiFragment.p() && uiFragment.T != null) {
            FingerPrintScanFragment.updateScanIndicator(authFragment, false)
            (uiFragment.binding!!.third as TextView).setText(R.string.authentication_failed)
            (uiFragment.binding!!.third as TextView).setTextColor(uiFragment.N().getColor(R.color.red))
        }
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
        if (uiFragment.p()) {
            (uiFragment.binding!!.third as TextView).text = uiFragment.l(R.string.authentication_help) + helpString
        }
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
        FingerPrintScanFragment.updateScanIndicator(authFragment, false)
        if (uiFragment.p() && uiFragment.p() && !uiFragment.O) {
            try {
                m4.a_2.m(uiFragment).j(R.id.action_fingerPrintScanFragment_to_dashBoardFragment, null)
            } catch (e: Exception) {
            }
        }
    }
}
