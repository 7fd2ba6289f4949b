/*
 * Turns values posted to CreateLoanFragment into screen and view-model updates, running one of
 * several branches picked by the index fixed at construction. Depending on the branch, p1 is a
 * plan name, an ApiResult for loading or submitting loan data, or a Pair of strings or of a name
 * and a Bitmap. Loaded loan fields are copied as text into the fragment's loan view model. The
 * image branches show a Bitmap in one of three image views and store its paired string in a
 * matching draft field.
 */
package app.dashboard.handlers

import android.graphics.Bitmap
import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.commondtos.CommonResponseModel
import `in`.drarotix.dealer.dashboard.data.dtos.GetUserModel
import `in`.drarotix.dealer.dashboard.ui.CreateLoanFragment

/**
 * index decides what p1 must be on every call, and each branch casts p1 with as, so a value of
 * another type throws ClassCastException at the cast.
 */
class CreateLoanCallback(
    private val fragment: CreateLoanFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // The spinner order is Monthly 0, Weekly 1, Daily 2. For example "Weekly" gives 1,
                // while null or any other name falls back to 0.
                val itemName = p1 as String?
                val position = when (itemName) {
                    "Monthly" -> 0
                    "Weekly" -> 1
                    "Daily" -> 2
                    else -> 0
                }
                fragment.binding.apply {
                    // The spinner is only changed when it is not already at the target position.
                    if (spinner.selectedItemPosition != position)
                        spinner.setSelection(position)
                }
            }

            1 -> {
                // Result of loading the user's loan. The loaded fields are mapped onto view-model
                // fields with different names, for example productName into principal and
                // firstEMIDate into income.
                val result = p1 as ApiResult<*>?
                when (result) {
                    is LoadingState -> {
                        c_2.o()
                        c_2.H(
                            fragment.requireContext(),
                            fragment.getString(R.string.downloadMsg)
                        )
                    }

                    is SuccessState -> {
                        c_2.o()
                        val viewModel = fragment.getLoanViewModel()
                        (result.data as GetUserModel?)?.let { model ->
                            model.getUserDetailsModel.loan.apply {
                                viewModel.apply {
                                    principal.value = "$productName"
                                    interestRate.value = "$productPrice"
                                    tenure.value = "$downPayment"
                                    emiAmount.value = "$loanAmount"
                                    processingFee.value = "$proessingFees"
                                    resultRatio.value = "$actualEMI"
                                    income.value = "$firstEMIDate"
                                    notes.value = dueAmount ?: ""
                                    penaltyAmountText.value = penaltyAmount ?: ""
                                    aadharFrontImageUrl.value = "$aadharFrontImage"
                                    aadharBackImageUrl.value = "$aadharbackImage"
                                    userImageUrl.value = "$userImage"

                                    // If c_2.y(autoLock) returns true, submit stays disabled.
                                    // Otherwise it is enabled only for "Y" in any letter case, so
                                    // "y" enables it and "N" disables it.
                                    if (c_2.y(autoLock)) {
                                        isSubmitEnabled.value = false
                                    } else {
                                        isSubmitEnabled.value = autoLock.equals("Y", ignoreCase = true)
                                    }

                                    if (c_2.y(autoReminder)) {
                                        isUpdateEnabled.value = false
                                    } else {
                                        isUpdateEnabled.value = autoReminder.equals(
                                            "Y",
                                            ignoreCase = true
                                        )
                                    }

                                    // If c_2.y(emiType) returns true, planLabel keeps its current
                                    // value. Otherwise "M", "W" and "D" map to Monthly, Weekly and
                                    // Daily, and any other code maps to Monthly.
                                    if (c_2.y(emiType)) {
                                    } else {
                                        when (emiType) {
                                            "M" -> {
                                                planLabel.value = "Monthly"
                                            }

                                            "W" -> {
                                                planLabel.value = "Weekly"
                                            }

                                            "D" -> {
                                                planLabel.value = "Daily"
                                            }
                                            else -> {
                                                planLabel.value = "Monthly"
                                            }
                                        }
                                    }
                                    // After the plan, whose change presets the count.
                                    divisor.value = "$noOfEmi"
                                }

                            }
                        }
                    }

                    is ErrorResult -> {
                        c_2.o()
                        val title = fragment.requireContext().getString(R.string.failed)
                        // A null message from the server is replaced with the localized
                        // an_error_occurred text.
                        val message =
                            result.message ?: fragment.getString(R.string.an_error_occurred)
                        fragment.sweetAlertDialogHelper.showErrorDialog(
                            context = fragment.requireContext(),
                            title = title,
                            contextText = message,
                        )
                    }

                    else -> {
                        // Any other ApiResult subtype is shown the same way as ErrorResult. The !!
                        // means a null p1 reaching this branch throws NullPointerException.
                        c_2.o()
                        val title = fragment.requireContext().getString(R.string.failed)
                        val message = result!!.message ?: fragment.getString(R.string.an_error_occurred)
                        fragment.sweetAlertDialogHelper.showErrorDialog(
                            context = fragment.requireContext(),
                            title = title,
                            contextText = message,
                        )
                    }
                }
            }

            2 -> {
                // The Pair holds the title first and the message second, and both are cast to
                // non-null String. A null pair shows nothing.
                val actionPair = p1 as Pair<*, *>?
                actionPair?.apply {
                    fragment.sweetAlertDialogHelper.showErrorDialog(
                        context = fragment.requireContext(),
                        title = actionPair.first as String,
                        contextText = actionPair.second as String,
                    )
                }
            }

            3 -> {
                // Result of the submit action. Success opens a success dialog whose confirm action
                // is ImagePickerAction(fragment, 1).
                val result = p1 as ApiResult<*>?
                when (result) {
                    is LoadingState -> {
                        c_2.o()
                        c_2.H(
                            fragment.requireContext(),
                            fragment.getString(R.string.downloadMsg)
                        )
                    }

                    is SuccessState -> {
                        c_2.o()
                        val title = fragment.requireContext().getString(R.string.success)
                        // data must be a non-null CommonResponseModel, and a null message falls
                        // back to the fixed English text.
                        val message = (result.data!! as CommonResponseModel).message
                            ?: "Action performed successfully"
                        fragment.sweetAlertDialogHelper.showSuccessDialog(
                            context = fragment.requireContext(),
                            title = title,
                            contextText = message,
                            onSuccessCode = ImagePickerAction(fragment, 1)
                        )
                    }

                    is ErrorResult -> {
                        c_2.o()
                        val title = fragment.requireContext().getString(R.string.failed)
                        val message =
                            result.message ?: fragment.getString(R.string.an_error_occurred)
                        fragment.sweetAlertDialogHelper.showErrorDialog(
                            context = fragment.requireContext(),
                            title = title,
                            contextText = message,
                        )
                    }

                    else -> {
                        c_2.o()
                        val title = fragment.requireContext().getString(R.string.failed)
                        val message =
                            result!!.message ?: fragment.getString(R.string.an_error_occurred)
                        fragment.sweetAlertDialogHelper.showErrorDialog(
                            context = fragment.requireContext(),
                            title = title,
                            contextText = message,
                        )
                    }
                }
            }

            // The image branches differ only in their target. Index 4 fills imageThree and
            // draftName, index 5 fills imageTwo and draftPhone, and any other index fills
            // imageFour and draftEmail. In each case first is the String and second is the Bitmap.
            4 -> {
                val actionPair = p1 as Pair<*, *>?
                actionPair?.apply {
                    fragment.binding.imageThree.setImageBitmap(actionPair.second as Bitmap?)
                    fragment.getLoanViewModel().draftName = actionPair.first as String?
                }
            }

            5 -> {
                val actionPair = p1 as Pair<*, *>?
                actionPair?.apply {
                    actionPair.toString()
                    fragment.binding.imageTwo.setImageBitmap(actionPair.second as Bitmap?)
                    fragment.getLoanViewModel().draftPhone = actionPair.first as String?
                }
            }
            else -> {
                val actionPair = p1 as Pair<*, *>?
                actionPair?.apply {
                    actionPair.toString()
                    fragment.binding.imageFour.setImageBitmap(actionPair.second as Bitmap?)
                    fragment.getLoanViewModel().draftEmail = actionPair.first as String?
                }
            }
        }
        return
    }
}
