/*
 * Runs one of several screen actions for a click, picked by the tag fixed at construction, with
 * target cast to the type that tag expects. The PIN and password branches read the fragment's
 * binding fields, check them in a fixed order and act only when every check passes. The website
 * branch opens an address through an intent, and the retry branch calls a function. A target of
 * the wrong type for its tag throws ClassCastException on click, and any other tag does nothing.
 */
package com.google.android.material.datepicker

import android.content.Intent
import android.net.Uri
import android.view.View
import com.bumptech.glide.c_2
import com.google.android.material.textfield.TextInputEditText
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.auth.ui.ResetLockScreenPinFragment
import `in`.drarotix.dealer.auth.ui.ResetPasswordFragment
import `in`.drarotix.dealer.dashboard.ui.ServiceNumberFragment

/**
 * The app's merged click listener; the tag picks the action:
 * 4 saves a new app PIN (ResetLockScreenPinFragment), 5 sends the dealer password reset
 * (ResetPasswordFragment), 10 opens the support website (ServiceNumberFragment) and 16 runs the
 * paging retry action (RetryViewHolder).
 */
class m_2(private val tag: Int, private val target: Any?) : View.OnClickListener {

    /**
     * The clicked view v is never read, so one listener class can serve several screens; tag and
     * target carry all the state.
     */
    override fun onClick(v: View?) {
        when (tag) {
            4 -> {
                val fragment = target as ResetLockScreenPinFragment
                // The !! throws NullPointerException if the fragment's binding is null when the
                // click arrives.
                val binding = fragment.binding!!
                val context = fragment.requireContext()
                // The string template turns a null text into "null", which is four characters long
                // but fails the all-digits check below instead of throwing.
                val pin = "${(binding.second as TextInputEditText).text}"
                val confirmPin = "${(binding.third as TextInputEditText).text}"
                // The lock screen takes exactly four digits, so only such a PIN, typed twice
                // alike, replaces the stored one.
                if (pin.length != 4 || !pin.all { it.isDigit() }) {
                    fragment.sweetAlertDialogHelper.showErrorDialog(
                        context,
                        fragment.getString(R.string.lock_screen_pin),
                        fragment.getString(R.string.please_enter_correct_pin)
                    )
                } else if (pin != confirmPin) {
                    fragment.sweetAlertDialogHelper.showErrorDialog(
                        context,
                        fragment.getString(R.string.lock_screen_pin),
                        fragment.getString(R.string.both_password_should_be_same)
                    )
                } else {
                    // The PIN is stored under this key before the fields are cleared; apply()
                    // writes in the background, so the success dialog does not wait for the disk.
                    fragment.sharedPreferences.preferences.edit()
                        .putString("_gmmlockerLockAppPin", pin).apply()
                    (binding.second as TextInputEditText).setText("")
                    (binding.third as TextInputEditText).setText("")
                    fragment.sweetAlertDialogHelper.showSuccessDialog(
                        context,
                        fragment.getString(R.string.success),
                        fragment.getString(R.string.lock_screen_pin)
                    ) {
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                    }
                }
            }
            5 -> {
                val fragment = target as ResetPasswordFragment
                val binding = fragment.binding!!
                val context = fragment.requireContext()
                // Only the username is trimmed, so " abc" and "abc" as username match, but as new
                // and confirm passwords they count as different.
                val username = "${(binding.usernameInput as TextInputEditText).text}".trim()
                val password = "${(binding.passwordInput as TextInputEditText).text}"
                val newPassword = "${(binding.newPasswordInput as TextInputEditText).text}"
                val confirmPassword = "${(binding.confirmPasswordInput as TextInputEditText).text}"
                val failed = fragment.getString(R.string.lblFailed)
                // Only the first failed check is shown; nothing is sent until all pass.
                if (!c_2.x(context)) {
                    // The network check comes first, so a device that is offline with an empty
                    // form gets the internet message, not a field error.
                    fragment.showMessageDialog(context, failed, fragment.getString(R.string.contentInternet))
                } else if (username.isEmpty()) {
                    fragment.showMessageDialog(context, failed, fragment.getString(R.string.errorUserName))
                } else if (password.isEmpty()) {
                    fragment.showMessageDialog(context, failed, fragment.getString(R.string.errorPassword))
                } else if (newPassword.isEmpty()) {
                    fragment.showMessageDialog(context, failed, fragment.getString(R.string.please_enter_password))
                } else if (newPassword != confirmPassword) {
                    // The match is exact and case-sensitive: "Pass1" against "pass1" stops here.
                    fragment.showMessageDialog(context, failed, fragment.getString(R.string.both_password_should_be_same))
                } else {
                    // The confirm field is not sent; only the trimmed username and the two raw
                    // passwords reach the view model.
                    fragment.viewModel.resetPassword(username, password, newPassword)
                }
            }
            10 -> {
                val fragment = target as ServiceNumberFragment
                // serviceNumberTitle holds the support website, "null" when the server sent none.
                val website = fragment.serviceNumberTitle
                if (!c_2.y(website) && website != "null") {
                    try {
                        // Uri.parse does not validate the text, so an address that no activity can
                        // open makes startActivity throw ActivityNotFoundException, which is
                        // caught below and only printed.
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(website)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The target must be a function with no arguments; whatever it returns is discarded.
            16 -> {
                // The paging footer's retry action.
                (target as Function0<*>).invoke()
            }
        }
    }
}
