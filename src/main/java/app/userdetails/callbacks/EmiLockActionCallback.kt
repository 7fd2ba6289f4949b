/*
 * Turns a tap in the user details screen into one of four actions on the shown user, chosen by
 * switchKind: it opens the create-installment screen, opens the installed-EMI screen, or texts a
 * fixed unlock or lock command to the user's number. The navigation kinds send the loan id, the
 * user id and the whole serialized user model in a Bundle. The SMS kinds go through the fragment's
 * sendSms. Every branch reads fragment.userDetailModel with !!, so the model must be loaded before
 * invoke runs, or a NullPointerException is thrown.
 */
package app.userdetails.callbacks

import android.os.Bundle
import android.widget.Toast
import com.bumptech.glide.c_2
import app.di.BaseActivity
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.user_details_e_two.ui.UserDetailsE2Fragment
import navigation.NavigationHelper

/**
 * switchKind 0 and 1 navigate, 2 sends the unlock text, and any other value, including the 3 used
 * by the lock/unlock dialog, sends the lock text.
 */
class EmiLockActionCallback(val fragment: UserDetailsE2Fragment, val switchKind: Int) :
    () -> Unit {
    override fun invoke() {
        when (switchKind) {
            0->{
                val bundle = Bundle().apply {
                    putString("create_installment", "create_installment")
                    // loanId and id are also forced with !!, so a model missing either of them
                    // throws before any navigation happens.
                    putString("loan_form_id", fragment.userDetailModel!!.loanId!!)
                    putInt("loan_form_user_id", fragment.userDetailModel!!.id!!)
                    putSerializable("values", fragment.userDetailModel!!)

                }
                NavigationHelper.findNavController(fragment).navigate(
                    R.id.action_userDetailsE2Fragment_to_createInstallmentFragment, bundle)
            }
            1->{
                val bundle = Bundle().apply {
                    putString("view_installment", "view_installment")
                    putString("loan_form_id", fragment.userDetailModel!!.loanId!!)
                    putInt("loan_form_user_id", fragment.userDetailModel!!.id!!)
                    putSerializable("values", fragment.userDetailModel!!)
                }
                NavigationHelper.findNavController(fragment).navigate(
                    R.id.action_userDetailsE2Fragment_to_installedEmiFragment, bundle)
            }
            2->{
                BaseActivity.sweetAlert
                // The contact number is used when c_2.y returns false for it. Otherwise phone is
                // checked the same way. If both are rejected, a toast asks for the number to be
                // fetched first and no SMS is sent.
                if (!c_2.y(fragment.userDetailModel!!.contactNo)) {
                    val contactNo = fragment.userDetailModel!!.contactNo
                    if (contactNo != null) {
                        fragment.sendSms(contactNo, "EMI UNLOCK ME")
                    }
                } else {
                    if (!c_2.y(fragment.userDetailModel!!.phone)) {
                        val phone = fragment.userDetailModel!!.phone
                        if (phone != null) {
                            fragment.sendSms(phone, "EMI UNLOCK ME")
                        }
                    }else{
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.user_contact_number_is_not_available_please_fetch_it_first), Toast.LENGTH_LONG).show()
                    }
                }
            }
            else ->{
                // Picks the number the same way as kind 2, but sends the lock command instead.
                BaseActivity.sweetAlert
                if (!c_2.y(fragment.userDetailModel!!.contactNo)) {
                    val contactNo = fragment.userDetailModel!!.contactNo
                    if (contactNo != null) {
                        fragment.sendSms(contactNo, "EMI LOCK ME")
                    }
                } else {
                    if (!c_2.y(fragment.userDetailModel!!.phone)) {
                        val phone = fragment.userDetailModel!!.phone
                        if (phone != null) {
                            fragment.sendSms(phone, "EMI LOCK ME")
                        }
                    }else{
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.user_contact_number_is_not_available_please_fetch_it_first), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
