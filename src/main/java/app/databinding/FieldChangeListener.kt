/*
 * Pushes user edits from the views of a DealerRegistrationBinding back into the observable values
 * held by its summaryData, so it serves as the inverse side of two-way binding. The id given at
 * construction picks which view is read and which value is written each time onChange fires.
 */
package app.databinding

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * id stays fixed for the listener's lifetime. Ids 0 to 6 each have their own branch, and any other
 * value falls to the else branch. For example, both 7 and -1 copy etSeventhField into
 * customerName.
 */
class FieldChangeListener(val binding: DealerRegistrationBinding, val id: Int) : InverseBindingListener {
    /**
     * Every branch reads the view's current state first. It writes only when both summaryData and
     * the target value are non-null; if either is null the edit is dropped, with no error and no
     * retry.
     */
    override fun onChange() {
        var textString: String
        var value: Boolean
        when (id) {
            // Id 1 copies etFirstField's text into altPhoneLiveData. Ids 2 to 6 follow the same
            // pattern for the email, imei, imei2, loan id and phone values.
            1 -> {
                textString = TextViewBindingAdapter.getTextString(binding.etFirstField)
                val summaryData = binding.summaryData
                if (summaryData != null) {
                    val observable1 = summaryData.altPhoneLiveData
                    if (observable1 != null) {
                        observable1.setValue(textString)
                    }
                }
            }
            2 -> {
                textString = TextViewBindingAdapter.getTextString(binding.etSecondField)
                val summaryData = binding.summaryData
                if (summaryData != null) {
                    val observable2 = summaryData.emailLiveData
                    if (observable2 != null) {
                        observable2.setValue(textString)
                    }
                }
            }
            3 -> {
                textString = TextViewBindingAdapter.getTextString(binding.etThirdField)
                val summaryData = binding.summaryData
                if (summaryData != null) {
                    val observable3 = summaryData.imeiLiveData
                    if (observable3 != null) {
                        observable3.setValue(textString)
                    }
                }
            }
            4 -> {
                textString = TextViewBindingAdapter.getTextString(binding.etFourthField)
                val summaryData = binding.summaryData
                if (summaryData != null) {
                    val observable4 = summaryData.imei2LiveData
                    if (observable4 != null) {
                        observable4.setValue(textString)
                    }
                }
            }
            5 -> {
                textString = TextViewBindingAdapter.getTextString(binding.etFifthField)
                val summaryData = binding.summaryData
                if (summaryData != null) {
                    val observable5 = summaryData.loanIdLiveData
                    if (observable5 != null) {
                        observable5.setValue(textString)
                    }
                }
            }
            6 -> {
                textString = TextViewBindingAdapter.getTextString(binding.etSixthField)
                val summaryData = binding.summaryData
                if (summaryData != null) {
                    val observable6 = summaryData.phoneLiveData
                    if (observable6 != null) {
                        observable6.setValue(textString)
                    }
                }
            }
            // Id 0 is the only branch that reads a checkbox instead of text. It writes chkAgree's
            // checked state as a Boolean into isEditMode.
            0 -> {
                value = binding.chkAgree.isChecked
                val summaryData = binding.summaryData
                if (summaryData != null) {
                    val observable8 = summaryData.isEditMode
                    if (observable8 != null) {
                        observable8.setValue(value)
                    }
                }
            }
            else -> {
                textString = TextViewBindingAdapter.getTextString(binding.etSeventhField)
                val summaryData = binding.summaryData
                if (summaryData != null) {
                    val observable7 = summaryData.customerName
                    if (observable7 != null) {
                        observable7.setValue(textString)
                    }
                }
            }
        }
    }
}
