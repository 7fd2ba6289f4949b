/*
 * Pushes edits made in the loan form's views back into the form's view model. Each instance is
 * fixed to one caseIndex, and onChange reads that index's view and writes its value into the
 * matching MutableLiveData of the binding's current viewModel. Ten text fields carry strings, and
 * the two check boxes carry their checked state. Every branch reads the view first, then drops the
 * value silently when the view model or the target LiveData is null, so edits made before a view
 * model is set are not stored.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.customer.LoanFormViewModel;

public final class InverseTextListener implements InverseBindingListener {

    /**
     * Chosen at construction and never changed; 0 to 10 pick explicit branches, and any other
     * value, 11 included, takes the default branch.
     */
    public final int caseIndex;
    /**
     * Held as the LoanFormBindingBase supertype inside onChange, which is where the view fields
     * and viewModel live.
     */
    public final EmiPaymentBinding binding;

    /**
     * The index must match the view this listener is attached to; a mismatch writes one view's
     * value into another field's LiveData.
     */
    public InverseTextListener(EmiPaymentBinding b, int index) {
        caseIndex = index;
        binding = b;
    }

    @Override
    public final void onChange() {
        // Example: a listener built with index 6 reads fieldTwo and sets interestRate; one built
        // with index 3 reads checkBoxOne and sets isSubmitEnabled to true or false.
        switch (caseIndex) {
            case 0:
                {
                    // viewModel is read fresh on each call, so the listener follows whatever view
                    // model was last set on the binding.
                    LoanFormBindingBase instance = binding;
                    // getTextString converts the view's current text to a String, so the LiveData
                    // receives a String rather than the EditText's Editable.
                    String textValue = TextViewBindingAdapter.getTextString(instance.fieldEight);
                    LoanFormViewModel linearEquation = instance.viewModel;
                    // No view model yet: the edit stays only in the view.
                    if (linearEquation == null) {
                        return;
                    }
                    // Raw type, so setValue takes the String without a generic type check.
                    androidx.lifecycle.MutableLiveData liveData = linearEquation.processingFee;
                    // A null LiveData field on the view model also drops the edit.
                    if (liveData == null) {
                        return;
                    }
                    // setValue, not postValue, so this must run on the main thread, as
                    // MutableLiveData requires; observers see the new text at once.
                    liveData.setValue(textValue);
                    return;
                }
            case 1:
                {
                    LoanFormBindingBase instance = binding;
                    String textValue = TextViewBindingAdapter.getTextString(instance.fieldNine);
                    LoanFormViewModel linearEquation = instance.viewModel;
                    if (linearEquation == null) {
                        return;
                    }
                    androidx.lifecycle.MutableLiveData liveData = linearEquation.flagL;
                    if (liveData == null) {
                        return;
                    }
                    liveData.setValue(textValue);
                    return;
                }
            case 2:
                {
                    LoanFormBindingBase instance = binding;
                    // fieldTen's text goes to tenure as raw text with no parsing, so non-numeric
                    // input reaches the view model unchanged.
                    String textValue = TextViewBindingAdapter.getTextString(instance.fieldTen);
                    LoanFormViewModel linearEquation = instance.viewModel;
                    if (linearEquation == null) {
                        return;
                    }
                    androidx.lifecycle.MutableLiveData liveData = linearEquation.tenure;
                    if (liveData == null) {
                        return;
                    }
                    liveData.setValue(textValue);
                    return;
                }
            case 3:
                {
                    LoanFormBindingBase instance = binding;
                    // Check boxes carry their checked state instead of text; it is boxed to
                    // Boolean when stored.
                    boolean on = instance.checkBoxOne.isChecked();
                    LoanFormViewModel linearEquation = instance.viewModel;
                    if (linearEquation == null) {
                        return;
                    }
                    androidx.lifecycle.MutableLiveData liveData = linearEquation.isSubmitEnabled;
                    if (liveData == null) {
                        return;
                    }
                    liveData.setValue(on);
                    return;
                }
            case 4:
                {
                    LoanFormBindingBase instance = binding;
                    // checkBoxTwo feeds isUpdateEnabled, separate from checkBoxOne's
                    // isSubmitEnabled.
                    boolean on = instance.checkBoxTwo.isChecked();
                    LoanFormViewModel linearEquation = instance.viewModel;
                    if (linearEquation == null) {
                        return;
                    }
                    androidx.lifecycle.MutableLiveData liveData = linearEquation.isUpdateEnabled;
                    if (liveData == null) {
                        return;
                    }
                    liveData.setValue(on);
                    return;
                }
            case 5:
                {
                    LoanFormBindingBase instance = binding;
                    // Cases 5 to 10 walk fieldOne to fieldSix in order; their targets are
                    // principal, interestRate, resultRatio, income, notes and divisor.
                    String textValue = TextViewBindingAdapter.getTextString(instance.fieldOne);
                    LoanFormViewModel linearEquation = instance.viewModel;
                    if (linearEquation == null) {
                        return;
                    }
                    androidx.lifecycle.MutableLiveData liveData = linearEquation.principal;
                    if (liveData == null) {
                        return;
                    }
                    liveData.setValue(textValue);
                    return;
                }
            case 6:
                {
                    LoanFormBindingBase instance = binding;
                    String textValue = TextViewBindingAdapter.getTextString(instance.fieldTwo);
                    LoanFormViewModel linearEquation = instance.viewModel;
                    if (linearEquation == null) {
                        return;
                    }
                    androidx.lifecycle.MutableLiveData liveData = linearEquation.interestRate;
                    if (liveData == null) {
                        return;
                    }
                    liveData.setValue(textValue);
                    return;
                }
            case 7:
                {
                    LoanFormBindingBase instance = binding;
                    String textValue = TextViewBindingAdapter.getTextString(instance.fieldThree);
                    LoanFormViewModel linearEquation = instance.viewModel;
                    if (linearEquation == null) {
                        return;
                    }
                    androidx.lifecycle.MutableLiveData liveData = linearEquation.resultRatio;
                    if (liveData == null) {
                        return;
                    }
                    liveData.setValue(textValue);
                    return;
                }
            case 8:
                {
                    LoanFormBindingBase instance = binding;
                    String textValue = TextViewBindingAdapter.getTextString(instance.fieldFour);
                    LoanFormViewModel linearEquation = instance.viewModel;
                    if (linearEquation == null) {
                        return;
                    }
                    androidx.lifecycle.MutableLiveData liveData = linearEquation.income;
                    if (liveData == null) {
                        return;
                    }
                    liveData.setValue(textValue);
                    return;
                }
            case 9:
                {
                    LoanFormBindingBase instance = binding;
                    String textValue = TextViewBindingAdapter.getTextString(instance.fieldFive);
                    LoanFormViewModel linearEquation = instance.viewModel;
                    if (linearEquation == null) {
                        return;
                    }
                    androidx.lifecycle.MutableLiveData liveData = linearEquation.notes;
                    if (liveData == null) {
                        return;
                    }
                    liveData.setValue(textValue);
                    return;
                }
            case 10:
                {
                    LoanFormBindingBase instance = binding;
                    String textValue = TextViewBindingAdapter.getTextString(instance.fieldSix);
                    LoanFormViewModel linearEquation = instance.viewModel;
                    if (linearEquation == null) {
                        return;
                    }
                    androidx.lifecycle.MutableLiveData liveData = linearEquation.divisor;
                    if (liveData == null) {
                        return;
                    }
                    liveData.setValue(textValue);
                    return;
                }
            default:
                {
                    // Catch-all: fieldSeven feeds emiAmount, and any index outside 0 to 10 lands
                    // here too.
                    LoanFormBindingBase instance = binding;
                    String textValue = TextViewBindingAdapter.getTextString(instance.fieldSeven);
                    LoanFormViewModel linearEquation = instance.viewModel;
                    if (linearEquation == null) {
                        return;
                    }
                    androidx.lifecycle.MutableLiveData liveData = linearEquation.emiAmount;
                    if (liveData == null) {
                        return;
                    }
                    liveData.setValue(textValue);
                    return;
                }
        }
    }
}
