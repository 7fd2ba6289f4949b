package app.userdetails.actions

import android.widget.Toast
import androidx.core.os.bundleOf
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.user_details_e_one.ui.UserDetailsE1Fragment
import navigation.NavigationHelper

/**
 * Selectors 0, 1 and 4–16 only reload featuresViewModel. Selectors 2 and 3 navigate. Selector 17,
 * selector 18 and every unlisted selector send an SMS command.
 */
class UserDetailsActionHandler(
    private val fragment: UserDetailsE1Fragment,
    private val selector: Int
) : () -> Unit {
    override operator fun invoke() {
        when (selector) {
            0 -> fragment.featuresViewModel.load()

            1 -> fragment.featuresViewModel.load()

            2 -> {
                // The bundle keys match the ones InstalledEmiClickListener uses for the same
                // destination. getLoanId() and getId() are asserted non-null, so a missing loan id
                // or user id throws before navigating.
                bundleOf("create_installment" to "create_installment").apply {
                    putString("loan_form_id", fragment.userDetailModel!!.loanId!!)
                    putInt(
                        "loan_form_user_id",
                        fragment.userDetailModel!!.id!!
                    )
                    putSerializable("values", fragment.userDetailModel!!)
                    // navigate runs inside apply, so this@apply passes the bundle that has just
                    // been filled.
                    NavigationHelper.navController(fragment).navigate(
                        R.id.action_userDetailsE1Fragment_to_createInstallmentFragment2,
                        this@apply
                    )
                }
            }

            3 -> {
                // This uses the same keys as selector 2 but leads to the installed-EMI list.
                bundleOf("view_installment" to "view_installment").apply {
                    putString("loan_form_id", fragment.userDetailModel!!.loanId!!)
                    putInt(
                        "loan_form_user_id",
                        fragment.userDetailModel!!.id!!
                    )
                    putSerializable("values", fragment.userDetailModel!!)
                    NavigationHelper.navController(fragment).navigate(
                        R.id.action_userDetailsE1Fragment_to_installedEmiFragment,
                        this@apply
                    )
                }
            }

            4 -> fragment.featuresViewModel.load()

            5 -> fragment.featuresViewModel.load()

            6 -> fragment.featuresViewModel.load()

            7 -> fragment.featuresViewModel.load()

            8 -> fragment.featuresViewModel.load()

            9 -> fragment.featuresViewModel.load()

            10 -> fragment.featuresViewModel.load()

            11 -> fragment.featuresViewModel.load()

            12 -> fragment.featuresViewModel.load()

            13 -> fragment.featuresViewModel.load()

            14 -> fragment.featuresViewModel.load()

            15 -> fragment.featuresViewModel.load()

            16 -> fragment.featuresViewModel.load()


            17 -> {
                // Numbers are tried in order: contactNo, then contactNo2, then phone. Only the
                // first number passing the c_2.y check gets "REMOVE USER". The toast appears only
                // when all three fail the check.
                if (!c_2.y(fragment.userDetailModel!!.contactNo)) {
                    fragment.userDetailModel!!.contactNo?.let { fragment.sendSms(it, "REMOVE USER") }
                } else if (!c_2.y(fragment.userDetailModel!!.contactNo2)) {
                    fragment.userDetailModel!!.contactNo2?.let {
                        fragment.sendSms(
                            it,
                            "REMOVE USER"
                        )
                    }
                } else if (!c_2.y(fragment.userDetailModel!!.phone)) {
                    fragment.userDetailModel!!.phone?.let { fragment.sendSms(it, "REMOVE USER") }
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.user_contact_number_is_not_available_please_fetch_it_first),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // This uses the same fallback order as selector 17 but sends "EMI UNLOCK ME".
            18 -> {
                if (!c_2.y(fragment.userDetailModel!!.contactNo)) {
                    fragment.userDetailModel!!.contactNo?.let { fragment.sendSms(it, "EMI UNLOCK ME") }
                } else if (!c_2.y(fragment.userDetailModel!!.contactNo2)) {
                    fragment.userDetailModel!!.contactNo2?.let {
                        fragment.sendSms(
                            it,
                            "EMI UNLOCK ME"
                        )
                    }
                } else if (!c_2.y(fragment.userDetailModel!!.phone)) {
                    fragment.userDetailModel!!.phone?.let { fragment.sendSms(it, "EMI UNLOCK ME") }
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.user_contact_number_is_not_available_please_fetch_it_first),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            else -> {
                // Every selector not listed above, including negative values, ends here and sends
                // "EMI LOCK ME" with the same fallback order.
                if (!c_2.y(fragment.userDetailModel!!.contactNo)) {
                    fragment.userDetailModel!!.contactNo?.let { fragment.sendSms(it, "EMI LOCK ME") }
                } else if (!c_2.y(fragment.userDetailModel!!.contactNo2)) {
                    fragment.userDetailModel!!.contactNo2?.let { fragment.sendSms(it, "EMI LOCK ME") }
                } else if (!c_2.y(fragment.userDetailModel!!.phone)) {
                    fragment.userDetailModel!!.phone?.let { fragment.sendSms(it, "EMI LOCK ME") }
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.user_contact_number_is_not_available_please_fetch_it_first),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

}
