/*
 * Reacts to edits in the loan form by updating values held in CreateLoanFragment's
 * LoanFormViewModel. Only afterTextChanged acts; beforeTextChanged and onTextChanged return at
 * once for every kind. Kinds 0 and 1 both call updateRatio. Kind 0 then also reads interestRate,
 * tenure and processingFee as strings, combines them into one integer and posts the result to
 * emiAmount.
 */
package app.dashboard.handlers;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import in.drarotix.dealer.dashboard.ui.CreateLoanFragment;

import app.customer.LoanFormViewModel;

/**
 * One watcher serving several roles chosen by kind. For kinds 0 and 1, target must be a
 * CreateLoanFragment (any other kind does nothing), otherwise the cast throws
 * ClassCastException.
 */
public final class SearchTextWatcher implements TextWatcher {
    /**
     * Chooses the branch in afterTextChanged. With any value other than 0 or 1, every callback
     * returns without reading target.
     */
    public final int kind;

    /**
     * Typed as Object so one class can serve several owners. It is cast to CreateLoanFragment only
     * inside kinds 0 and 1.
     */
    public final Object target;

    public SearchTextWatcher(int kind, Object target) {

        this.kind = kind;
        this.target = target;
    }

    private final void handleEditable(Editable s) {
    }

    private final void handleBeforeChange(int start, int before, int count, CharSequence s) {
    }

    private final void handleChange(int start, int before, int count, CharSequence s) {
    }

    private final void handleAfterChange(int start, int before, int count, CharSequence s) {
    }

    private final void handleSearchChange(int start, int before, int count, CharSequence s) {
    }

    private final void handleFilterChange(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 0: {
                CreateLoanFragment fragment = (CreateLoanFragment) target;
                fragment.getLoanViewModel();
                fragment.getLoanViewModel().updateRatio();
                LoanFormViewModel viewModel = fragment.getLoanViewModel();
                // Text that is not a number throws NumberFormatException. The catch
                // prints it, and emiAmount keeps its previous value.
                try {
                    // Values are read as String. A non-String value throws ClassCastException,
                    // which the catch below also absorbs.
                    String intr = (String) viewModel.interestRate.getValue();
                    // A null or empty field counts as 0.
                    int min = !TextUtils.isEmpty(intr) ? Integer.parseInt(intr) : 0;
                    String tenure = (String) viewModel.tenure.getValue();
                    int minTenure = !TextUtils.isEmpty(tenure) ? Integer.parseInt(tenure) : 0;
                    MutableLiveData emiAmount = viewModel.emiAmount;
                    String cF = (String) viewModel.processingFee.getValue();
                    int procFe = !TextUtils.isEmpty(cF) ? Integer.parseInt(cF) : 0;
                    // Example: interestRate "12", tenure "6" and processingFee "100" give 12 - 6 +
                    // 100 = 106, posted as "106". If all three fields are empty, the result is
                    // "0".
                    int emi = min - minTenure + procFe;
                    // postValue hands the string to observers on the main thread later, so this
                    // call may run on any thread.
                    emiAmount.postValue(String.valueOf(emi));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                CreateLoanFragment fragment = (CreateLoanFragment) target;
                fragment.getLoanViewModel();
                fragment.getLoanViewModel().updateRatio();
                return;
            }
            default: {
                return;
            }

        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            default: {
                return;
            }

        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
