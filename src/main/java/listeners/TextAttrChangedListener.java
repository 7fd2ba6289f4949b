package listeners;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.databinding.EmiFormBindingImpl;
import app.userdetail.LoanPaymentViewModel;

/**
 * The inverse listener the data-binding compiler writes for fragment_create_installment's
 * two-way {@code @={viewModel.mobile}}: an edit of txtMobile goes back into the view model.
 */
public final class TextAttrChangedListener implements InverseBindingListener {
    final int mSourceId;
    final EmiFormBindingImpl mBinding;

    public TextAttrChangedListener(int sourceId, EmiFormBindingImpl binding) {
        mSourceId = sourceId;
        mBinding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(mBinding.txtMobile);
        LoanPaymentViewModel viewModel = mBinding.mViewModel;
        if (viewModel != null) {
            MutableLiveData<String> mobile = viewModel.mobile;
            if (mobile != null) {
                mobile.setValue(text);
            }
        }
    }
}
