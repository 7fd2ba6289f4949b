/*
 * Acts as a two-way data binding listener that copies text edited in a bound view back into a
 * value on that binding's view model. The kind given at construction picks which binding type
 * target is cast to, which text field is read and which view model value receives the text.
 * Nothing is written when the view model or the value is null.
 */
package app.wrap

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.customer.DealerViewModel
import app.customer.SettingsViewModel as SubmitFormViewModel
import app.databinding.EmiFormBinding
import app.databinding.EmiFormBindingImpl
import app.databinding.ViewModelBinding as FragmentPreviewAdsBinding
import app.databinding.AdsBinding as FragmentPreviewAdsBindingImpl
import app.databinding.ToolbarSubmitFormBinding
import app.databinding.ToolbarSubmitFormBindingImpl
import app.userdetail.LoanPaymentViewModel as EmiViewModel

/**
 * Kinds 1 and 2 select the two form bindings, and any other value falls through to the ads
 * binding, so target must match the kind or the cast throws.
 */
open class CompatWrapper(@JvmField val kind: Int, @JvmField var target: Any?) :
    InverseBindingListener {

    override fun onChange() {
        when (kind) {
            1 -> {
                val binding: EmiFormBinding = target as EmiFormBindingImpl
                val textString = TextViewBindingAdapter.getTextString(binding.txtMobile)
                val viewModel: EmiViewModel? = binding.mViewModel
                if (viewModel != null) {
                    val liveData = viewModel.mobile
                    if (liveData != null) {
                        liveData.setValue(textString)
                    }
                }
            }

            2 -> {
                val binding: ToolbarSubmitFormBinding = target as ToolbarSubmitFormBindingImpl
                val textString = TextViewBindingAdapter.getTextString(binding.inputText)
                val viewModel: SubmitFormViewModel? = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.input
                    if (liveData != null) {
                        liveData.setValue(textString)
                    }
                }
            }

            else -> {
                // Because target is declared as Any?, a null target also makes this cast throw, as
                // does a non-null target of the wrong type.
                val binding: FragmentPreviewAdsBinding = target as FragmentPreviewAdsBindingImpl
                val textString = TextViewBindingAdapter.getTextString(binding.edtInput)
                val viewModel: DealerViewModel? = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.loadingState
                    if (liveData != null) {
                        liveData.setValue(textString)
                    }
                }
            }
        }
    }
}
