/*
 * Runs one of three captured actions chosen by kind. Kind 0 builds the paged users-list request
 * from a UsersViewModel and search text, and kind 1 fires the remove-password callback and closes
 * its dialog. Any other kind clears the add-customer results and then navigates.
 * UsersViewModel.getSearchActivatedUsers creates kind 0 inside its Pager factory and casts the
 * result to a PagingSource. first and second are cast per kind, so pairing a kind with the wrong
 * value types throws.
 */
package app.dealer.users

import android.app.Dialog
import androidx.core.os.bundleOf
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.AddCusResponseModelUserId
import `in`.drarotix.dealer.dashboard.ui.AddCustomerFragment
import listing.UsersListRequest
import navigation.NavigationHelper
import com.google.gson.JsonObject as AppInfo
import app.listener.SuccessState
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

// Parameterless action holding its captured values; kind selects what it does.
class DashboardActions(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // Builds the users list request; a dd/MM/yyyy search text filters by activation date
            0 -> {
                val outer = first as UsersViewModel
                val searchText = second as String
                val info = AppInfo()
                info.addProperty("limit", 50)

                val prefs = outer.prefs
                info.addProperty("dealerId", prefs.getDealerId())
                // status is whatever getSearchActivatedUsers stored just before building the
                // Pager, and it may be null.
                info.addProperty("status", outer.status)

                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                // Strict parsing rejects out-of-range fields such as a thirteenth month instead of
                // rolling them over, so only real dates switch the search to activation date.
                dateFormat.isLenient = false

                try {
                    dateFormat.parse(searchText)

                    val sourceDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    val targetDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

                    val formattedDate = try {
                        targetDateFormat.format(sourceDateFormat.parse(searchText))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        ""
                    }

                    info.addProperty("activationDate", formattedDate)
                } catch (e: ParseException) {
                    // When the strict parse fails, the raw text goes out as searchTerm and no
                    // activationDate is set.
                    info.addProperty("searchTerm", searchText)
                }

                // The Pager factory calls this whenever it needs a fresh source, so every refresh
                // rebuilds the filter from the current prefs and status.
                return UsersListRequest(outer.usersApi, info, outer.prefs)
            }

            // Asks the listener to remove the password, then closes the dialog
            1 -> {
                val listener = first as (String, String, Boolean) -> Any?
                val dialogInterface = second as Dialog?
                listener.invoke("remove_password", "remove_password", true)
                // The listener has already run by now, so a null dialog throws here after the
                // callback has fired.
                dialogInterface!!.dismiss()
                return Unit
            }

            // Opens the loan form for the new customer or goes back
            else -> {
                val helper = first as AddCustomerFragment
                // The enrolment's answer and the last refusal are taken: the form, shown again on the way back, shows neither again.
                helper.viewModel.postResult.results.value = null
                helper.viewModel.resultLiveData.value = null
                // fromCustomerActivity chooses between opening the loan form with the new
                // customer's id and returning to the previous screen.
                if (helper.fromCustomerActivity) {
                    val bundle = bundleOf("loan_value" to "create_loan")
                    // The id comes from the SuccessState's response body; a null value or null
                    // data throws rather than navigating without an id.
                    bundle.putInt(
                        "loan_form_user_id",
                        ((second as SuccessState<*>).value as AddCusResponseModelUserId?)?.data!!.userId
                    )
                    bundle.putBoolean("AddCustomerActivity", true)
                    NavigationHelper.controllerFor(helper).navigate(
                        R.id.action_addCustomerFragment_to_createLoanFragment,
                        bundle
                    )
                } else {
                    NavigationHelper.controllerFor(helper).navigateUp()
                }
                return Unit
            }
        }
    }
}
