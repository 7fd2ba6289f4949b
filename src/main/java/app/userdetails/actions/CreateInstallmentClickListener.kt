/*
 * Handles the installment form buttons, with the index choosing between submitting and navigating
 * back. Submitting reads the loan id, the txtMobile text, the selected payment mode and the
 * remark. A blank txtMobile or the placeholder mode posts an ActionPair.Failure to the view
 * model's result LiveData, and that observer shows it. Otherwise SubmitPaymentAction is launched
 * in viewModelScope, but only when the connectivity check passes.
 */
package app.userdetails.actions

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.userdetail.SubmitPaymentAction
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.utils.ActionPair
import `in`.drarotix.dealer.user_details_e_one.ui.CreateInstallmentFragment

/**
 * index 0 validates and submits the payment; any other index goes back.
 */
class CreateInstallmentClickListener(val fragment: CreateInstallmentFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val p = fragment
        when(index){
            0-> {
                val vm = p.viewModel
                // userloanId and binding must be non-null here, and toInt() throws
                // NumberFormatException on a non-numeric id.
                val id = p.userloanId!!.toInt()
                val mobile = p.binding!!.txtMobile.text.toString()
                val mode = p.binding!!.spinPaymentMode.selectedItem.toString()
                val remark = p.binding!!.txtRemark.text.toString()

                val result = vm.result
                val ctx: Context = vm.context

                when {
                    mobile.isBlank() ->
                        result.postValue(ActionPair.Failure(ctx.getString(R.string.emi_amount), ctx.getString(R.string.emi_amount_can_t_be_empty)) )
                    // Compares against the literal placeholder text; any other spinner entry
                    // counts as a chosen mode.
                    mode == "Select payment mode" ->
                        result.postValue(ActionPair.Failure(ctx.getString(R.string.pay_mode), ctx.getString(R.string.please_select_pay_mode)) )
                    else -> {
                        // c_2.x() tells whether the device is online
                        if (com.bumptech.glide.c_2.x(ctx)) {
                            vm.viewModelScope.launch(block = SubmitPaymentAction(vm, id, mobile, mode, remark))
                        } else {
                            result.postValue( ActionPair.Failure(ctx.getString(R.string.titleInternet), ctx.getString(R.string.contentInternet)) )
                        }
                    }
                }
            }
            else -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(p).navigateUp()
            }
        }
    }
}
