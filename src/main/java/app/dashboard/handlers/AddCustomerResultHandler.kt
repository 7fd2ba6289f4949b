/*
 * Turns a posted value into dialogs on the add-customer fragment. With type 0 the value is read as
 * an ApiResult. A loading state calls c_2.o() and then c_2.H with the downloadMsg text, a success
 * calls c_2.o() and shows the user-added dialog, an error calls c_2.o() and shows the failure
 * dialog, and null does nothing. Any other type reads the value as a title and message Pair.
 */
package app.dashboard.handlers

import app.dealer.users.DashboardActions
import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.AddCustomerFragment

class AddCustomerResultHandler(val fragment: AddCustomerFragment,val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0->{
                val result = value as ApiResult<*>?
                when (result) {
                    is LoadingState -> {
                        com.bumptech.glide.c_2.o()
                        com.bumptech.glide.c_2.H(fragment.requireContext(), fragment.getString(R.string.downloadMsg))
                    }
                    is SuccessState -> {
                        com.bumptech.glide.c_2.o()
                        // Confirming the success dialog runs DashboardActions with code 2 and the
                        // same result.
                        fragment.sweetAlertDialogFactory.showSuccessDialog(fragment.requireContext(),fragment.getString(R.string.titleUserAddedd),fragment.getString(R.string.contentUserAdded),
                            { DashboardActions(fragment,2,result)() })
                    }
                    is ErrorResult -> {
                        com.bumptech.glide.c_2.o()
                        // An ErrorResult without a message falls back to the an_error_occurred
                        // string.
                        val err = result.message ?: fragment.getString(R.string.an_error_occurred)
                        fragment.sweetAlertDialogFactory.showErrorDialog(fragment.requireContext(),fragment.getString(R.string.lblFailed),err)
                    }
                    null -> {}
                } }
            else->{
                // A refusal already taken (null) shows nothing; a value other than a Pair throws ClassCastException.
                val (title, msg) = value as Pair<String, String>? ?: return
                fragment.sweetAlertDialogFactory.showErrorDialog(fragment.requireContext(), title, msg)
            }
        }
        // Unit is returned to satisfy the (Any?) -> Unit signature.
        return Unit
    }
}
