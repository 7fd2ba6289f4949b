/*
 * Binds the create-installment form to a LoanPaymentViewModel, keeping the mobile EditText in step
 * with the model's mobile LiveData. setViewModel raises bit 0x2, invalidateAll raises 0x4, and a
 * change reported for observed field 0 raises 0x1. executeBindings then re-registers the LiveData
 * and copies its value into txtMobile. Only on a full invalidation does it attach the mCallback2
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.drarotix.dealer.R;

import listeners.TextAttrChangedListener;
import app.userdetail.LoanPaymentViewModel;

public final class EmiFormBindingImpl extends EmiFormBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Built with source id 1 and this binding. executeBindings passes it to the text adapter as
     * the text-attribute-changed listener of txtMobile.
     */
    public final TextAttrChangedListener mCallback2 = new TextAttrChangedListener(1, this);

    static {
        sViewsWithIds.put(R.id.my_toolbar, 2);
        sViewsWithIds.put(R.id.icon_back, 3);
        sViewsWithIds.put(R.id.linlayMobile, 4);
        sViewsWithIds.put(R.id.linearLayout2, 5);
        sViewsWithIds.put(R.id.spinnPayMode, 6);
        sViewsWithIds.put(R.id.txtRemark, 7);
        sViewsWithIds.put(R.id.btnCreateEmi, 8);
        sViewsWithIds.put(R.id.screenShotView, 9);
        sViewsWithIds.put(R.id.paymentStatus, 10);
        sViewsWithIds.put(R.id.status, 11);
    }

    /**
     * After mapping, the private constructor takes each view from its fixed slot, clears the tags
     * on the root layout and txtMobile, and tags the root. It ends with invalidateAll so the first
     * pass binds everything.
     */
    public EmiFormBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Twelve slots cover indices 0 to 11; txtMobile sits at index 1 and is not listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private EmiFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Spinner) bindings[6]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.txtMobile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 15 selects the view model; any other id returns false.
            if (15 == variableId) {
                setViewModel((LoanPaymentViewModel) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoanPaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 alone is enough, because executeBindings treats all three bits alike for the
            // mobile text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // local field 0 is the view model's mobile LiveData
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.lifecycle.MutableLiveData ViewModelMobile, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true; any other id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMobileGetValue = null;
        androidx.lifecycle.LiveData viewModelMobile = null;
        LoanPaymentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelMobile = viewModel.mobile;
                }
                // Registering before reading ties slot 0 to the current LiveData. When the model
                // is null, the null argument drops the earlier registration, so a replaced model
                // stops updating this form.
                updateLiveDataRegistration(0, viewModelMobile);

                if (viewModelMobile != null) {
                    viewModelMobileGetValue = (String) viewModelMobile.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.txtMobile, viewModelMobileGetValue);
        }
        // Only invalidateAll raises bit 0x4, so the listener is attached on the first pass and
        // after full invalidations, not on every mobile change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.txtMobile, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mCallback2);
        }
    }

    /**
     * Holds every bit set once the superclass constructor returns, until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
