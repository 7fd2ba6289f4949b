/*
 * Handles a click on one user row by switching on an action code fixed at construction. Codes 0 to
 * 2 open a confirmation dialog through the adapter's fragment and pass the user and a second code
 * to a UserActionCallback. Codes 3 and 4 navigate away from the users list with the user in a
 * Bundle. Any other code, including the default 5, shows the user's image, and every branch does
 * nothing while the adapter has no fragment.
 */
package app.userslist

import android.os.Bundle
import android.view.View
import app.di.BaseActivity as ActiveAlert
import app.bridge.UserActionCallback as ChooserConfirmListener
import app.navigation.NavigationHelper
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel

/**
 * The user is nullable, but codes 0 to 4 dereference it with !! once a fragment is present, so a
 * null user there throws.
 */
class UserActionListener(
    @JvmField val adapter: UsersAdapter,
    @JvmField val user: ActivatedUserDetailModel?,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * This form is used for the profile image and fixes the action to 5, which falls through to
     * the else branch.
     */
    constructor(user: ActivatedUserDetailModel?, adapter: UsersAdapter) :
            this(adapter, user, 5)

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val fragment = adapter.fragment
                if (fragment != null) {
                    val model = user!!
                    val helper = fragment.dialogHelper
                    val context = fragment.requireContext()
                    val title = fragment.requireContext().getString(R.string.lock)
                    val message = fragment.requireContext().getString(R.string.are_you_sure_to_lock_user)
                    // Action 0 passes code 2 to the callback, action 1 below passes 0 and action 2
                    // passes 1, so the two numberings differ.
                    helper.showChooserDialog(context, title, message, ChooserConfirmListener(fragment, model, 2))
                }
            }
            1 -> {
                val fragment = adapter.fragment
                if (fragment != null) {
                    val model = user!!
                    val helper = fragment.dialogHelper
                    val context = fragment.requireContext()
                    val title = fragment.requireContext().getString(R.string.unlock_)
                    val message = fragment.getString(R.string.are_you_sure_to_unlock_user)
                    helper.showChooserDialog(context, title, message, ChooserConfirmListener(fragment, model, 0))
                }
            }
            2 -> {
                val fragment = adapter.fragment
                if (fragment != null) {
                    val model = user!!
                    val helper = fragment.dialogHelper
                    val context = fragment.requireContext()
                    val title = fragment.requireContext().getString(R.string.lblRemoveApp)
                    val message = fragment.requireContext().getString(R.string.contentRemove)
                    helper.showChooserDialog(context, title, message, ChooserConfirmListener(fragment, model, 1))
                }
            }
            3 -> {
                val fragment = adapter.fragment
                if (fragment != null) {
                    val model = user!!
                    // refreshOnResume is cleared before navigating in this branch and the next, so
                    // the flag is already false when the list is left.
                    fragment.refreshOnResume = false
                    val bundle = Bundle()
                    bundle.putSerializable("UserActivity", model)
                    NavigationHelper.findController(fragment)
                        .navigate(R.id.action_usersListFragment_to_addCustomerFragment, bundle)
                }
            }
            4 -> {
                val fragment = adapter.fragment
                if (fragment != null) {
                    val model = user!!
                    fragment.refreshOnResume = false
                    val bundle = Bundle()
                    bundle.putSerializable("user_detail_E.0", model)
                    bundle.putString("UsersType", fragment.usersType)
                    val activeDialog = ActiveAlert.sweetAlert
                    // A detail screen opens only at access level 1. This first test also needs
                    // c_2.y(claimed) to be false, no selected filter, a registration flag other
                    // than D and a status other than remove, with both strings compared ignoring
                    // case.
                    if (!c_2.y(model.claimed)
                        && !model.authenticationStatus.equals("remove", ignoreCase = true)
                        && !model.registrationFlag.equals("D", ignoreCase = true)
                        && fragment.selectedFilter == null
                        && fragment.prefManager.accessLevel() == 1
                    ) {
                        // Inside that case, E1 is chosen when c_2.y(gsfId) holds and the flag is
                        // not E, and otherwise E2 is chosen.
                        if (c_2.y(model.gsfId) && !model.registrationFlag.equals("E", ignoreCase = true)) {
                            NavigationHelper.findController(fragment)
                                .navigate(R.id.action_usersListFragment_to_userDetailsE1Fragment, bundle)
                        } else {
                            NavigationHelper.findController(fragment)
                                .navigate(R.id.action_usersListFragment_to_userDetailsE2Fragment, bundle)
                        }
                    } else if (fragment.prefManager.accessLevel() == 1) {
                        // These comparisons are case-sensitive. A flag of d fails the first test
                        // above and then also misses the D check below, so no navigation happens.
                        if (c_2.y(model.claimed) && model.registrationFlag.equals("Q", ignoreCase = false)) {
                            NavigationHelper.findController(fragment)
                                .navigate(R.id.action_usersListFragment_to_userDetailsE1Fragment, bundle)
                        } else if (model.registrationFlag.equals("D", ignoreCase = false)
                            && model.appShareFlag.equals("Y", ignoreCase = false)
                            && !model.authenticationStatus.equals("remove", ignoreCase = true)
                        ) {
                            NavigationHelper.findController(fragment)
                                .navigate(R.id.action_usersListFragment_to_userDetailsE1Fragment, bundle)
                        }
                    }
                }
            }
            else -> {
                // shown is null at least when the user, its image or the fragment is missing, and
                // then a fixed placeholder string is shown instead, again only if a fragment
                // exists.
                val shown = user?.userImage?.let { imageUrl ->
                    adapter.fragment?.let { fragment ->
                        fragment.dialogManager.showImage(fragment.requireContext(), imageUrl)
                    }
                }
                if (shown == null) {
                    adapter.fragment?.let { fragment ->
                        fragment.dialogManager.showImage(fragment.requireContext(), "http://temp")
                    }
                }
            }
        }
    }
}
