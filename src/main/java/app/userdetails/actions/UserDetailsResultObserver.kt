/*
 * Turns values emitted for the user details screen into UI updates, with the step code fixed at
 * construction deciding how the untyped value is cast. Step 0 feeds an EMI list to the adapter,
 * step 2 handles the loading, success and error states of a user load, and every other step shows
 * an error dialog from a title and message pair. On success it binds the loan, rebuilds a monthly
 * EMI schedule into emiViewModel, posts paid and pending totals, and stores the three image values
 * that UserDetailsClickListener later shows.
 */
package app.userdetails.actions

import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.GetUserModel
import `in`.drarotix.dealer.user_details_e_one.data.dtos.EmiManagementModel
import `in`.drarotix.dealer.user_details_e_one.ui.UserDetailsFormFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UserDetailsResultObserver (private val fragment: UserDetailsFormFragment, private val step : Int): (Any?) -> Unit {
    override fun invoke(action: Any?) {
        when (step){

            0 -> {
                // Because of generic erasure, this cast only checks that the value is a List, so
                // elements of the wrong type fail later, inside the adapter.
                val listEmi: List<EmiManagementModel> = action as List<EmiManagementModel>
                fragment.emiManagementAdapter.submitList(listEmi)
            }
            1 -> {
                // first is the dialog title and second is its message.
                with(action as Pair<String, String>) {
                    fragment.showErrorDialog(fragment.requireContext(), first, second)
                }
            }
            2 -> {
                when(val result = action as ApiResult<*>) {
                    is LoadingState -> {
                        c_2.o()
                        c_2.H(
                            fragment.requireContext(),
                            fragment.getString(R.string.fetchingYourData)
                        )
                    }
                    is SuccessState -> {
                        // Null data skips every update below, so the previous schedule, totals and
                        // image fields stay as they were.
                        c_2.o()
                        (result.data as GetUserModel?)?.let { response ->
                            fragment.binding!!.apply {
                                loan = response.getUserDetailsModel.loan
                                // This applies the new loan to the views now instead of on the
                                // next frame.
                                executePendingBindings()
                            }
                            val emiData = response.getUserDetailsModel.emis
                            response.getUserDetailsModel.loan?.let { loan ->
                                val data = fragment.emiViewModel
                                // A missing count gives zero rows. Paid EMIs are counted as the
                                // number of entries in emis, not from any status field.
                                val totalEmi = loan.noOfEmi ?: 0
                                val paidEmi = emiData?.size ?: 0
                                val firstEmiDate = loan.firstEMIDate ?: ""
                                val emiAmount = loan.actualEMI ?: 0
                                val emiAllocation = response.getUserDetailsModel.emis
                                val emiList = mutableListOf<EmiManagementModel>()
                                val calendar = Calendar.getInstance()

                                // The two patterns are tried in order, and the first one that
                                // parses wins. If neither parses, firstDate is null and no rows
                                // are built.
                                val firstDate =
                                    if (firstEmiDate.isNotEmpty()) {
                                        try {
                                            val formats = arrayOf(
                                                SimpleDateFormat(
                                                    "yyyy-MM-dd",
                                                    Locale.getDefault()
                                                ),
                                                SimpleDateFormat(
                                                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                                                    Locale.getDefault()
                                                )
                                            )

                                            var result: Date? = null
                                            for (format in formats) {
                                                try {
                                                    // parse(String) accepts a matching prefix, so a full
                                                    // timestamp already matches "yyyy-MM-dd" and its
                                                    // time part is ignored.
                                                    result = format.parse(firstEmiDate)
                                                    break
                                                } catch (_: ParseException) {
                                                }
                                            }
                                            result
                                        } catch (e: Exception) {
                                            null
                                        }
                                    } else null

                                // One row per EMI, each a month after the previous one
                                firstDate?.let { date ->
                                    try {
                                        calendar.time = date
                                        // When totalEmi is 0 or negative the range is empty and
                                        // the list stays empty.
                                        for (i in 1..totalEmi) {
                                            // Each row offsets a copy of the first date by i - 1
                                            // months instead of chaining from the previous row, so
                                            // a due day of 31 goes to 30 in a 30-day month but
                                            // returns to 31 in later months.
                                            val emi = calendar.clone() as Calendar
                                            emi.add(Calendar.MONTH, i - 1)
                                            val uiDate =
                                                emi.time?.let { emi ->
                                                    SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(emi)
                                                } ?: ""

                                            // Paid rows show the payment date, falling back to the due date
                                            val formatDate = emiAllocation
                                                ?.getOrNull(i - 1)
                                                ?.createdAt
                                                ?.let { createdAt ->

                                                    val formats = arrayOf(
                                                        SimpleDateFormat(
                                                            "yyyy-MM-dd",
                                                            Locale.getDefault()
                                                        ),
                                                        SimpleDateFormat(
                                                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                                                            Locale.getDefault()
                                                        )
                                                    )

                                                    // Only the first pattern that parses is used. If a
                                                    // createdAt is present but cannot be parsed,
                                                    // formatDate becomes an empty string rather than the
                                                    // due date.
                                                    val createdDate = formats.firstNotNullOfOrNull { format ->
                                                        try {
                                                            format.parse(createdAt)
                                                        } catch (e: ParseException) {
                                                            null
                                                        }
                                                    }
                                                    createdDate?.let { date ->
                                                        SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date)
                                                    } ?: ""
                                                } ?: uiDate

                                            // With totalEmi 6 and two emis entries, rows 1 and 2
                                            // are Paid with a paid date, row 3 is Unpaid and shows
                                            // the mark-as-paid button, and rows 4 to 6 are Unpaid
                                            // without it. When paidEmi reaches totalEmi, no row
                                            // shows the button.
                                            emiList.add(
                                                EmiManagementModel(
                                                    emiNumber = i,
                                                    emiDate = uiDate,
                                                    status = if (i <= paidEmi) "Paid" else "Unpaid",
                                                    emiAmount = emiAmount.toString(),
                                                    paidDate = if (i <= paidEmi) formatDate else null,
                                                    markAsPaidButtonVisibility = i == paidEmi + 1
                                                )
                                            )
                                        }
                                    } catch (_: Exception) {
                                    }
                                }
                                // The list is published even when it is empty, so a missing or
                                // unparseable first date clears the schedule. An exception inside
                                // the loop keeps the rows built before it.
                                data.emiListLiveData.value = emiList
                            }

                            val emiData1 = response.getUserDetailsModel.emis
                            // With a loanAmount of 10000 and two emis of 2500 each, totalPaid is
                            // 5000 and totalPending is 5000. Without a loan, loanAmount is 0 and
                            // the pending total goes negative by the amount paid.
                            val loanAmount = response.getUserDetailsModel.loan?.loanAmount ?: 0
                            val totalPaid = emiData1?.sumOf { it.emiAmount }?: 0
                            val totalPending = loanAmount - totalPaid

                            // The first value of the pair is totalPaid and the second is
                            // totalPending.
                            fragment.getViewModel().errorLiveData.value = Pair(totalPaid, totalPending)
                            // These three fields are what click actions 2, 3 and the rest show. If
                            // they are null or empty, the placeholder image is shown instead.
                            fragment.accountNumber = response.getUserDetailsModel.loan?.userImage
                            fragment.mobileNumber = response.getUserDetailsModel.loan?.aadharFrontImage
                            fragment.address = response.getUserDetailsModel.loan?.aadharbackImage
                        }
                    }
                    is ErrorResult -> {
                        // If the error has no message, the generic an_error_occurred text is used.
                        c_2.o()
                        fragment.showErrorDialog(
                            fragment.requireContext(),
                            fragment.requireContext().getString(R.string.failed),
                            result.message ?: fragment.getString(R.string.an_error_occurred)
                        )
                    }
                }
            }
            else -> {
                // This branch handles the same title and message pair as step 1.
                with(action as Pair<String, String>) {
                    fragment.showErrorDialog(fragment.requireContext(), first, second)
                }
            }
        }
    }
}
