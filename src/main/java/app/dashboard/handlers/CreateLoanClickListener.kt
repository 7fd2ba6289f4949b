/*
 * Handles clicks on the loan screen, with the branch fixed by the selector given at construction.
 * Selector 0 asks the user to confirm leaving the screen. Selectors 1 to 3 tag an image slot and
 * request media permissions, and 4 opens a date picker that starts at today. Selector 5 checks the
 * form fields held by the view model in a fixed order and then builds a create or update request;
 * any other selector navigates up. For a request, the JSON body is built on the calling thread, a
 * loading state is posted, and the call runs in the view model's scope on the IO dispatcher.
 */
package app.dashboard.handlers

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.view.View
import app.listener.LoadingState
import app.navigation.NavigationHelper
import androidx.lifecycle.viewModelScope
import app.bridge.DialogClickListener
import app.customer.ParamRequestCoroutine
import app.listener.CancelClickListener
import com.google.gson.JsonObject as AppInfo
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.CreateLoanFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The selector is fixed for the listener's lifetime and chooses the branch in onClick. Values
 * outside 0 to 5 fall through to navigating up.
 */
class CreateLoanClickListener(private val fragment: CreateLoanFragment,
    private val selector: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            0 -> {
                // The exit dialog requires an initialized dialog manager
                fragment.dialogManager
                val fragmentContext = fragment.requireContext()
                // The action is built before the dialog so it can be handed to the Yes button's
                // listener, together with selector 1.
                val backNavAction = ImagePickerAction(fragment, 0)

                val builder = AlertDialog.Builder(fragmentContext)
                builder.setTitle(fragmentContext.getString(R.string.confirm_exit))
                builder.setMessage(fragmentContext.getString(R.string.are_you_sure_you_want_to_exit))
                // With cancelable off, a back press or an outside touch does not close the dialog,
                // so the user must choose Yes or No.
                builder.setCancelable(false)

                builder.setPositiveButton("Yes", DialogClickListener(1, backNavAction))
                builder.setNegativeButton("No", CancelClickListener(0))

                builder.create().show()
            }
            1 -> {
                // Branches 1 to 3 differ only in the tag written to selectedFrequency, which is
                // set before the permission request starts.
                fragment.selectedFrequency = "aadharFront"
                fragment.requestMediaPermissions(context = fragment.requireContext())
            }
            2 -> {
                fragment.selectedFrequency = "aadharBack"
                fragment.requestMediaPermissions(context = fragment.requireContext())
            }
            3 -> {
                fragment.selectedFrequency = "userImage"
                fragment.requestMediaPermissions(context = fragment.requireContext())
            }
            4 -> {
                val calendar = Calendar.getInstance()

                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                // Today is the earliest selectable date
                calendar.set(year, month, day)
                // calendar.set rewrites only year, month and day, each with its current value, so
                // minDate keeps the current time of day.
                val minDate = calendar.timeInMillis // Get date in milliseconds

                val datePickerListener = CreateLoanDatePickerListener(fragment)

                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so on 15 March the
                // picker opens with month 2.
                val datePickerDialog = DatePickerDialog(
                    fragment.requireContext(), datePickerListener, year, month, day
                )

                datePickerDialog.datePicker.minDate = minDate
                datePickerDialog.show()
            }
            5 -> {
                // These locals alias the view model's state. type gives the frequency label, items
                // gives mainResult for the loading state, and manager and callback are the two
                // flags read only for a Monthly plan.
                val viewModel = fragment.getLoanViewModel()
                val type = viewModel.planLabel
                val items = viewModel.repository
                val manager = viewModel.isSubmitEnabled
                val callback = viewModel.isUpdateEnabled

                // The step labels follow the alert strings, not the property names. principal is
                // the product name, interestRate the price, tenure the down payment, emiAmount the
                // loan amount, divisor the EMI count and income the first EMI date.
                val productName = viewModel.principal.value

                // Step 1: Product Name Check
                if (productName.isNullOrEmpty()) {
                    val title = viewModel.appContext.getString(R.string.productName)
                    val msg = viewModel.appContext.getString(R.string.please_enter_product_name)
                    viewModel.showAlert(title, msg)
                    // Each check returns from onClick, so only the first empty field raises an
                    // alert and later fields go unchecked.
                    return
                }

                // Step 2: Product Price Check
                val productPrice = viewModel.interestRate.value
                if (productPrice.isNullOrEmpty()) {
                    val title = viewModel.appContext.getString(R.string.product_Price)
                    val msg = viewModel.appContext.getString(R.string.please_enter_product_price)
                    viewModel.showAlert(title, msg)
                    return
                }

                // Step 3: Down Payment Check
                val downPayment = viewModel.tenure.value
                if (downPayment.isNullOrEmpty()) {
                    val title = viewModel.appContext.getString(R.string.down_payment)
                    val msg = viewModel.appContext.getString(R.string.please_enter_down_payment)
                    viewModel.showAlert(title, msg)
                    return
                }

                // Step 4: Loan Amount Check
                val loanAmount = viewModel.emiAmount.value
                if (loanAmount.isNullOrEmpty()) {
                    val title = viewModel.appContext.getString(R.string.loan_amount)
                    val msg = viewModel.appContext.getString(R.string.please_enter_loan_amount)
                    viewModel.showAlert(title, msg)
                    return
                }

                // Step 5: Number of EMI Check
                val interestRate = viewModel.divisor.value
                if (interestRate.isNullOrEmpty()) {
                    val title = viewModel.appContext.getString(R.string.number_of_emi)
                    val msg = viewModel.appContext.getString(R.string.please_enter_number_of_emi)
                    viewModel.showAlert(title, msg)
                    return
                }

                // Step 6: First EMI Date Check
                val firstEmiDate = viewModel.income.value
                if (firstEmiDate.isNullOrEmpty()) {
                    val title = viewModel.appContext.getString(R.string.first_emi_date)
                    val msg = viewModel.appContext.getString(R.string.please_select_first_emi_date)
                    viewModel.showAlert(title, msg)
                    return
                }

                // Step 7: Network Availability Check
                if (!c_2.x(viewModel.appContext)) {
                    val title = viewModel.appContext.getString(R.string.failed)
                    val msg = viewModel.appContext.getString(R.string.contentInternet)
                    viewModel.showAlert(title, msg)
                    return
                }

                // All checks passed
                if (viewModel.loanValue!! == "create_loan") {

                    try {
                        val plainText = type.value
                        // The label decides what is sent later as emiType, autoLock and
                        // autoReminder. For example, Weekly gives W, "" and "", while Monthly with
                        // manager true and callback false gives M, Y and "". An unknown label is
                        // sent as M with both flags cleared.
                        when (plainText) {
                            // No frequency chosen: the previous values are kept
                            null -> {}
                            "Daily" -> {
                                viewModel.category = "D"
                                viewModel.gender = ""
                                viewModel.occupation = ""
                            }
                            "Weekly" -> {
                                viewModel.gender = ""
                                viewModel.occupation = ""
                                viewModel.category = "W"
                            }
                            "Monthly" -> {
                                viewModel.category = "M"
                                viewModel.gender = if (manager.value == true) "Y" else ""
                                viewModel.occupation = if (callback.value == true) "Y" else ""
                                manager.value.toString()
                                callback.value.toString()
                            }
                            else -> {
                                viewModel.category = "M"
                                viewModel.gender = ""
                                viewModel.occupation = ""
                            }
                        }

                        // A blank fee becomes 0f and "12.5" becomes 12.5f. Text that is not a
                        // number throws NumberFormatException, which the catch below handles. The
                        // local is named actualEMI, but its value is sent under proessingFees.
                        val processingFeeValue = viewModel.processingFee.value
                        val actualEMI = if (!processingFeeValue.isNullOrBlank()) {
                            processingFeeValue.toFloat()
                        } else {
                            0f
                        }

                        // AppInfo is Gson's JsonObject. Keys are written exactly as shown,
                        // including intrestInPrct and proessingFees.
                        val requestBody = AppInfo()
                        requestBody.addProperty(
                            "productName",
                            viewModel.principal.value)
                        requestBody.addProperty(
                            "userId", (viewModel.formUserId)
                        )
                        // toInt parses whole numbers only, so "5000" passes while "5000.50" or ""
                        // throws and ends in the catch below. Steps 1 to 6 have already ruled out
                        // null and empty values.
                        requestBody.addProperty(
                            "productPrice", viewModel.interestRate.value!!.toInt()
                        )
                        requestBody.addProperty("downPayment", viewModel.tenure.value!!.toInt())
                        requestBody.addProperty("loanAmount", viewModel.emiAmount.value!!.toInt())
                        requestBody.addProperty("noOfEmi", viewModel.divisor.value!!.toInt())
                        requestBody.addProperty("intrestInPrct", 0)
                        requestBody.addProperty("proessingFees", actualEMI)
                        // resultRatio is parsed as a Float and rounded to an Int, so "1249.6" is
                        // sent as 1250.
                        requestBody.addProperty(
                            "actualEMI", Math.round(viewModel.resultRatio.value!!.toFloat())
                        )
                        requestBody.addProperty(
                            "firstEMIDate",
                            c_2.s("${viewModel.income.value}")
                        )
                        // The create request passes the image fields as they are. Gson stores a
                        // null as JSON null, whereas the update request sends an empty string
                        // instead.
                        requestBody.addProperty("userImage", viewModel.draftEmail)
                        requestBody.addProperty("aadharFrontImage", viewModel.draftName)
                        requestBody.addProperty("aadharbackImage", viewModel.draftPhone)
                        requestBody.addProperty("emiType", viewModel.category)
                        requestBody.addProperty("autoLock", viewModel.gender)
                        requestBody.addProperty("autoReminder", viewModel.occupation)

                        // The loading state is posted before the coroutine is launched, so it is
                        // queued ahead of anything the request posts.
                        items.mainResult.postValue(LoadingState<Any>())
                        // The create and update launches differ only in the body and the last
                        // argument, 0 here and 1 for update.
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO) { ParamRequestCoroutine(viewModel, requestBody, 0).run() }
                    } catch (e: Exception) {
                        // Any failure while building the request ends here. An alert is shown
                        // and nothing is sent.
                        e.printStackTrace()
                        viewModel.showAlert(
                            viewModel.appContext.getString(R.string.failed), e.localizedMessage ?: ""
                        )
                    }
                } else if (viewModel.loanValue!! == "update_loan") {

                    try {
                        val plainText = type.value
                        when (plainText) {
                            // No frequency chosen: the previous values are kept
                            null -> {}
                            "Daily" -> {
                                viewModel.category = "D"
                                viewModel.gender = ""
                                viewModel.occupation = ""
                            }
                            "Weekly" -> {
                                viewModel.gender = ""
                                viewModel.occupation = ""
                                viewModel.category = "W"
                            }
                            "Monthly" -> {
                                viewModel.category = "M"
                                viewModel.gender = if (manager.value == true) "Y" else ""
                                viewModel.occupation = if (callback.value == true) "Y" else ""
                                manager.value.toString()
                                callback.value.toString()
                            }
                            else -> {
                                viewModel.category = "M"
                                viewModel.gender = ""
                                viewModel.occupation = ""
                            }
                        }
                        val processingFeeValue = viewModel.processingFee.value
                        val actualEMI = if (!processingFeeValue.isNullOrBlank()) {
                            processingFeeValue.toFloat()
                        } else {
                            0f
                        }

                        // Unlike create, the update body adds id, dueAmount and penaltyAmount,
                        // sends the interest as 0f and passes the date through c_2.u instead of
                        // c_2.s.
                        val requestBody = AppInfo().apply {
                            addProperty("id", viewModel.loanFormId)
                            addProperty("productName", viewModel.principal.value)
                            addProperty("userId", viewModel.formUserId)
                            addProperty("productPrice", viewModel.interestRate.value!!.toInt())
                            addProperty("downPayment", viewModel.tenure.value!!.toInt())
                            addProperty("loanAmount", viewModel.emiAmount.value!!.toInt())
                            addProperty("noOfEmi", viewModel.divisor.value!!.toInt())
                            addProperty("intrestInPrct", 0f)
                            addProperty("proessingFees", actualEMI)
                            addProperty(
                                "actualEMI", Math.round(viewModel.resultRatio.value!!.toFloat())
                            )
                            addProperty(
                                "firstEMIDate",
                                c_2.u("${viewModel.income.value}")
                            )
                            // Images the user did not pick are sent as empty strings
                            addProperty("userImage", viewModel.draftEmail ?: "")
                            addProperty("aadharFrontImage", viewModel.draftName ?: "")
                            addProperty("aadharbackImage", viewModel.draftPhone ?: "")
                            // Null values of notes and flagL are sent as empty strings, not JSON
                            // null.
                            addProperty("dueAmount", viewModel.notes.value ?: "")
                            addProperty("penaltyAmount", viewModel.flagL.value ?: "")
                            addProperty("emiType", viewModel.category)
                            addProperty("autoLock", viewModel.gender)
                            addProperty("autoReminder", viewModel.occupation)
                        }

                        items.mainResult.postValue(LoadingState<Any>())
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO) { ParamRequestCoroutine(viewModel, requestBody, 1).run() }
                    } catch (e: Exception) {
                        // Failures while building the update body are handled the same way as for
                        // create: the stack trace is printed, an alert is shown and no request is
                        // launched.
                        e.printStackTrace()
                        viewModel.showAlert(
                            viewModel.appContext.getString(R.string.failed), e.localizedMessage ?: ""
                        )
                    }
                }
            }
            else -> NavigationHelper.findNavController(fragment).navigateUp()
        }
    }
}
