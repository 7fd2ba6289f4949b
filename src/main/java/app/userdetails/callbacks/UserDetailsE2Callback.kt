/*
 * Reacts to values pushed to the user details fragment; switchKind tells which stream the input
 * came from and therefore how it is cast. Kind 0 takes menu action names, opens the matching
 * dialog or screen, then clears the navigation event. Kind 1 refreshes the features list, and kind
 * 2 asks for confirmation before a feature operation. Kinds 3 to 5 and the default handle the
 * loading, success and error states of requests. All state lives on the fragment (user model,
 * binding, dialog helpers, features ViewModel), so invoke must run while the fragment is attached,
 * because requireContext and requireActivity throw otherwise.
 */
package app.userdetails.callbacks

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.DialogHelper
import com.bumptech.glide.c_2
import app.di.BaseActivity
import dialogs.SuccessDialogCallback
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.commondtos.CommonResponseModel
import `in`.drarotix.dealer.dashboard.data.dtos.LocationList
import `in`.drarotix.dealer.user_details_e_one.data.dtos.SingleUserUpdateModel
import `in`.drarotix.dealer.user_details_e_two.ui.UserDetailsE2Fragment
import app.listener.ApiResult
import app.listener.DialogClickListener
import app.listener.ErrorResult
import app.listener.LoadingState
import listener.RemovePasswordClickListener
import app.listener.ResetClickListener
import app.listener.SuccessState
import app.listener.ViewPasswordClickListener
import navigation.NavigationHelper
import password.PasswordResetCallback

/**
 * Each branch casts input on the assumption that the caller paired the right switchKind with the
 * right type; a mismatch throws ClassCastException.
 */
class UserDetailsE2Callback(
    val fragment: UserDetailsE2Fragment,
    val switchKind: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (switchKind) {
            0 -> {
            val action = input as String?
            action?.let {
                when (it) {
                    "phone_operation_dialog" -> {
                        BaseActivity.sweetAlert
                        // The number lookups have no effect; only a missing number shows a message
                        if (!c_2.y(fragment.userDetailModel!!.contactNo)) {
                            if (fragment.userDetailModel!!.contactNo != null) {
                                fragment.userDetailModel!!.contactNo
                            }
                        } else {
                            if (!c_2.y(fragment.userDetailModel!!.phone)) {
                                if (fragment.userDetailModel!!.phone != null) {
                                    fragment.userDetailModel!!.phone
                                }
                            }else{
                                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.user_contact_number_is_not_available_please_fetch_it_first), Toast.LENGTH_LONG).show()
                            }
                        }

                        // The contact dialog opens whether or not a number was found, so the toast
                        // above can appear together with it.
                        fragment.dialogManager.showContactDialog(
                            fragment.requireActivity(),
                            fragment.userDetailModel!!
                        )
                }

                    "reset_password" -> {
                        val context = fragment.requireContext()
                        val dialogHelper = fragment.dialogManager
                        // A null passwordByDealer becomes an empty string, which then feeds both
                        // the c_2.y check below and the view-password listener.
                        val resetPasswordRequestModelByDealer: String =
                            fragment.userDetailModel?.passwordByDealer ?: ""
                        // A single PasswordResetCallback, built with kind 3, is shared by the save
                        // and remove buttons, so both go through the same callback.
                        val listener: PasswordResetCallback = PasswordResetCallback(3, fragment)

                        // Create and show the dialog
                        val passwordDialog = Dialog(context)
                        // The views below are looked up inside this layout, so it has to be set
                        // before any of the findViewById calls.
                        passwordDialog.setContentView(R.layout.dialog_resetpass)
                        passwordDialog.setTitle(context.getString(R.string.reset_password_))
                        passwordDialog.show()

                        // Find views from the layout
                        val buttonResetDialog: AppCompatButton =
                            passwordDialog.findViewById(R.id.button_reset_password)
                        val buttonViewPasswordDialog: AppCompatButton =
                            passwordDialog.findViewById(R.id.button_view_reset_password)
                        val buttonRemovePasswordDialog: AppCompatButton =
                            passwordDialog.findViewById(R.id.button_remove_password)
                        val viewPass: TextView = passwordDialog.findViewById(R.id.viewpasslbl)
                        val layoutViewPassword: LinearLayout =
                            passwordDialog.findViewById(R.id.linlayViewPassword)
                        val layoutResetPassword: LinearLayout =
                            passwordDialog.findViewById(R.id.linlayResetpassdialog)
                        val etPassword: EditText = passwordDialog.findViewById(R.id.etPassWordReset)
                        val etPasswordConfirm: EditText = passwordDialog.findViewById(R.id.etPassWordResetConfirm)
                        val titleAction: TextView = passwordDialog.findViewById(R.id.titleaction)
                        val tempConstraintLayout: ConstraintLayout = passwordDialog.findViewById(R.id.constraintLayoutTemp)
                        val buttonSave: Button = passwordDialog.findViewById(R.id.btnSave1)

                        BaseActivity.sweetAlert
                        // Adjust buttons and text when the dealer has already set a password
                        if (!c_2.y(resetPasswordRequestModelByDealer)) {
                            buttonRemovePasswordDialog.visibility = View.VISIBLE
                            buttonViewPasswordDialog.setText(R.string.view_password)
                            buttonResetDialog.setText(R.string.reset_password_menu)
                            buttonRemovePasswordDialog.setText(R.string.remove_password)
                        }

                        // Setup click listeners
                        buttonResetDialog.setOnClickListener(ResetClickListener(layoutResetPassword, tempConstraintLayout,titleAction,context,0))
                        buttonViewPasswordDialog.setOnClickListener(
                           ViewPasswordClickListener(layoutResetPassword, tempConstraintLayout,titleAction, layoutViewPassword,resetPasswordRequestModelByDealer, viewPass,0),
                        )
                        buttonSave.setOnClickListener(
                            DialogClickListener(etPassword, etPasswordConfirm, listener, passwordDialog,context,0)
                        )
                        buttonRemovePasswordDialog.setOnClickListener(
                            RemovePasswordClickListener(context, dialogHelper, 0, listener)
                        )
                    }
                    "loan_form" -> {
                        // Opens the create-loan screen with the create_loan marker and a
                        // user_detail_E.0 flag. Unlike the view path, it does not pass the model
                        // itself, and the loan id and user id are forced with !!.
                        val bundle = Bundle().apply {
                            putString("loan_value", "create_loan")
                            putString("loan_form_id", fragment.userDetailModel!!.loanId!!)
                            putInt("loan_form_user_id", fragment.userDetailModel!!.id!!)
                            putString("user_detail_E.0", "user_detail_E.0")
                        }
                        NavigationHelper.findNavController(fragment).navigate(R.id.action_userDetailsE2Fragment_to_createLoanFragment, bundle)
                    }

                    "view_loan_form" -> {
                        // Opens the user form screen with the view_loan_form marker and sends the
                        // serialized model under values.
                        val bundle = Bundle().apply {
                            putString("loan_value", "view_loan_form")
                            putString("loan_form_id", fragment.userDetailModel!!.loanId!!)
                            putInt("loan_form_user_id", fragment.userDetailModel!!.id!!)
                            putSerializable("values", fragment.userDetailModel!!)

                        }
                        NavigationHelper.findNavController(fragment).navigate(R.id.action_userDetailsE2Fragment_to_userDetailsFormFragment, bundle)
                    }
                    "user_agreement" -> {
                        // Nothing happens when no model is loaded. If id is null, Kotlin's
                        // toString turns it into the text "null".
                        fragment.userDetailModel?.let {
                            val userId: String = it.id.toString()
                            // The two UserAgreementCallback instances differ only in argument
                            // order, which selects different constructors; the second one is
                            // passed as the download handler.
                            DialogHelper.showAgreementOptions(
                                fragment.requireContext(),
                                UserAgreementCallback(
                                    userId, fragment
                                ),
                                onDownloadAgreement = UserAgreementCallback(
                                    fragment,
                                    userId
                                )
                            )
                        }
                    }
                    "offline_lock_unlock" -> {
                        // The first button runs EmiLockActionCallback kind 2 (unlock SMS) and the
                        // second runs kind 3 (lock SMS).
                        fragment.sweetAlertDialogHelper.decisionDialog(
                            fragment.requireContext(),
                            title = fragment.getString(R.string.offline_lock_unlock),
                            contentText = fragment.getString(R.string.gmmlocker_lock_screen_number),
                            firstButtonText = fragment.getString(R.string.unlock),
                            secondButtonText = fragment.getString(R.string.lock),
                            onFirstDecision = EmiLockActionCallback(fragment, 2),
                            onSecondDecision = EmiLockActionCallback(fragment, 3)
                        )
                    }

                    "user_location_list" -> {
                        // Throws if the model or its location list is null. The list is copied
                        // into a new ArrayList before it is handed to the location dialog.
                        val locationList =
                            fragment.userDetailModel!!.locationList!!;
                        val size: Int = locationList.size
                        val safeLocationList: ArrayList<LocationList> =
                            ArrayList(fragment.userDetailModel!!.locationList!! as Collection<LocationList>)
                        fragment.dialogManager.showLocationDialog(
                            fragment.requireContext(),
                            safeLocationList
                        )
                    }
                }
            }
            // This runs after every kind 0 input, even null or unmatched actions, and ends the
            // event, so that the screen's next view is not handed it again.
            fragment.featuresViewModel.navigationEvents.setValue("")
        }
            1 -> {
                // The element type is not checked at runtime, so any List passes this cast and the
                // adapter receives it as is.
                val data = input as List<Nothing>
                fragment.userFeaturesAdapter.updateItems(data)
            }
            2 -> {
                // Expects (action, (message, code)). For ("A", ("M", "C")), the chooser is titled
                // "A" and shows "M"; on confirm it calls multiFeatureOperation("C", null). A null
                // pair does nothing.
                val result = input as Pair<String, Pair<String, String>>?
                result?.let { (action,menuAction) ->
                    fragment.pendingAction = action
                        fragment.sweetAlertDialogHelper.showChooserDialog(
                            context = fragment.requireContext(),
                            title = action,
                            contentText = menuAction.first,
                            onConfirmCode = { fragment.featuresViewModel.multiFeatureOperation(menuAction.second, null) },
                        )
                }
            }
            3 -> {
                val result = input as ApiResult<*>
                // The pull-to-refresh spinner is stopped for every state, including loading, and
                // binding must be non-null at this point.
                fragment.binding!!.swipeLayout.isRefreshing = false
                when (result) {
                    is LoadingState -> {
                        BaseActivity.sweetAlert
                        c_2.o()
                        c_2.H(
                            fragment.requireContext(),
                            fragment.getString(R.string.downloadMsg)
                        )
                    }

                    is SuccessState -> {
                        BaseActivity.sweetAlert
                        c_2.o()
                        // The success payload must be a SingleUserUpdateModel. Its inner data
                        // replaces the fragment's model, and executePendingBindings pushes the new
                        // model into the views at once rather than on the next frame.
                        val data = result.data!! as SingleUserUpdateModel
                        fragment.userDetailModel = data.data
                        fragment.binding!!.setUserDetail(fragment.userDetailModel)
                        fragment.binding!!.executePendingBindings()
                    }

                    is ErrorResult -> {
                        BaseActivity.sweetAlert
                        c_2.o()
                        // A null error message is replaced by the generic error text.
                        fragment.sweetAlertDialogHelper.showErrorDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.failed),
                            result.message ?: fragment.getString(R.string.an_error_occurred)
                        )
                    }
                }
            }
            4 -> {
                // Handles the same three states as kind 3, but leaves the refresh spinner and the
                // model alone; on success it opens the fragment's result dialog.
                val state = input as ApiResult<*>
                when (state) {
                    is LoadingState -> {
                        BaseActivity.sweetAlert
                        c_2.o()
                        c_2.H(
                            fragment.requireContext(),
                            fragment.getString(R.string.downloadMsg)
                        )
                    }

                    is SuccessState -> {
                        BaseActivity.sweetAlert
                        c_2.o()
                        fragment.showResultDialog()
                    }

                    is ErrorResult -> {
                        BaseActivity.sweetAlert
                        c_2.o()
                        fragment.sweetAlertDialogHelper.showErrorDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.failed),
                            state.message ?: fragment.getString(R.string.an_error_occurred)
                        )
                    }
                }
            }
            5 -> {
                // Handled exactly like kind 4, including the result dialog on success.
                val state = input as ApiResult<*>
                when (state) {
                    is LoadingState -> {
                        BaseActivity.sweetAlert
                        c_2.o()
                        c_2.H(
                            fragment.requireContext(),
                            fragment.getString(R.string.downloadMsg)
                        )
                    }

                    is SuccessState -> {
                        BaseActivity.sweetAlert
                        c_2.o()
                        fragment.showResultDialog()
                    }

                    is ErrorResult -> {
                        BaseActivity.sweetAlert
                        c_2.o()
                        fragment.sweetAlertDialogHelper.showErrorDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.failed),
                            state.message ?: fragment.getString(R.string.an_error_occurred)
                        )
                    }
                }
            }
            6 -> {
                // Only true shows the failure dialog; false does nothing.
                val disabled = input as Boolean
                if (disabled) {
                    fragment.sweetAlertDialogHelper.showErrorDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.failed),
                        fragment.getString(R.string.operation_not_performed)
                    )
                }
            }
        else -> {
            // Default for any other switchKind. The success data must be a CommonResponseModel,
            // and a null message falls back to the generic success text, shown with a
            // SuccessDialogCallback.
            val action = input as ApiResult<*>
            when (action) {
                is LoadingState -> {
                    BaseActivity.sweetAlert
                    c_2.o()
                    c_2.H(
                        fragment.requireContext(),
                        fragment.getString(R.string.downloadMsg)
                    )
                }

                is SuccessState -> {
                    BaseActivity.sweetAlert
                    c_2.o()
                    fragment.sweetAlertDialogHelper.showSuccessDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.success),
                        (action.data!! as CommonResponseModel).message
                            ?: fragment.getString(R.string.operation_performed_successfully),
                        SuccessDialogCallback()
                    )
                }

                is ErrorResult -> {
                    BaseActivity.sweetAlert
                    c_2.o()
                    fragment.sweetAlertDialogHelper.showErrorDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.failed),
                        action.message ?: fragment.getString(R.string.an_error_occurred)
                    )
                }
            }
        }
        }
    }

}
