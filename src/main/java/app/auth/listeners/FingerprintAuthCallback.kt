/*
 * Turns FingerprintManager outcomes into updates on the scan fragment. Error, failure and success
 * hide the scan indicator, and help leaves it alone. Error, failure and help write a message into
 * binding.third. Success navigates to the dashboard instead. Each callback first checks that the
 * fragment is still attached before it touches views, except that success hides the indicator
 * before its check.
 */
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

    /**
     * Called by FingerPrintScanFragment once the scan has started.
     */
    fun updateScanIndicator(show: Boolean) {
        // Delegates to FingerPrintScanFragment's static helper with uiFragment, while the
        // callbacks below pass authFragment.
        FingerPrintScanFragment.updateScanIndicator(uiFragment, show)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // The guard looks at authFragment, but the text goes into uiFragment's binding.third: the
        // authentication_error string followed by errString.
        if (authFragment.isAdded && authFragment.activity != null) {
            FingerPrintScanFragment.updateScanIndicator(authFragment, false)
            (uiFragment.binding!!.third as TextView).text = uiFragment.getString(R.string.authentication_error) + errString
        }
    }

    override fun onAuthenticationFailed() {
        if (uiFragment.isAdded && uiFragment.view != null) {
            FingerPrintScanFragment.updateScanIndicator(authFragment, false)
            (uiFragment.binding!!.third as TextView).setText(R.string.authentication_failed)
            (uiFragment.binding!!.third as TextView).setTextColor(uiFragment.requireContext().getColor(R.color.red))
        }
    }

    /**
     * Help only appends helpString to the authentication_help text; the scan indicator keeps its
     * current state.
     */
    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
        if (uiFragment.isAdded) {
            (uiFragment.binding!!.third as TextView).text = uiFragment.getString(R.string.authentication_help) + helpString
        }
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
        FingerPrintScanFragment.updateScanIndicator(authFragment, false)
        // Navigation is skipped once state is saved, since a fragment transaction after
        // onSaveInstanceState throws IllegalStateException; any exception from navigate is caught
        // and dropped, leaving the scan screen in place.
        if (uiFragment.isAdded && uiFragment.isAdded && !uiFragment.isStateSaved) {
            try {
                androidx.navigation.fragment.NavHostFragment.findNavController(uiFragment).navigate(R.id.action_fingerPrintScanFragment_to_dashBoardFragment, null)
            } catch (e: Exception) {
            }
        }
    }
}
