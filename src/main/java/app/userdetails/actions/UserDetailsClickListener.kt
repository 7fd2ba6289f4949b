/*
 * Handles clicks on the user details screen, with the action code fixed at construction choosing
 * the response. Code 0 goes back, code 1 opens the loan form for editing with the current loan
 * data, and any other code shows an image dialog for one of three fragment fields.
 */
package app.userdetails.actions

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.user_details_e_one.ui.UserDetailsFormFragment

class UserDetailsClickListener(private val fragment: UserDetailsFormFragment, private val action: Int): View.OnClickListener{
    override fun onClick(view: View?) {
        when(action){
            0 -> {
                fragment.findNavController().navigateUp()
            }
            1 -> {
                val bundle = Bundle().apply {
                    // The loan form reads these four keys. detailId must already be set when this
                    // runs, otherwise the !! throws.
                    putString("loan_form_id", fragment.userLoanIdText)
                    putInt("loan_form_user_id", fragment.detailId!!)
                    putSerializable("values", fragment.activatedUserDetail)
                    putString("loan_value", "update_loan")
                }
                fragment.findNavController().navigate(
                    R.id.action_userDetailsFormFragment_to_createLoanFragment,
                    bundle
                )
            }
            2 ->{
                // A null or empty field falls back to placeholderImageRes, and the chosen value is
                // passed on as text. For example, a resource id of 42 would be passed as "42".
                fragment.showImageDialog((fragment.accountNumber?.takeIf { it.isNotEmpty() }?: fragment.placeholderImageRes)
                    .toString()
                )
            }
            3 ->{
                fragment.showImageDialog((fragment.address?.takeIf { it.isNotEmpty() }?: fragment.placeholderImageRes)
                    .toString()
                )
            }
            else ->{
                // Every code other than 0 to 3 ends up here, including negative codes.
                fragment.showImageDialog((fragment.mobileNumber?.takeIf { it.isNotEmpty() }?: fragment.placeholderImageRes)
                    .toString()
                )
            }
        }
    }
}
