/*
 * Binds a DealerViewModel to the ads screen: edtInput shows the model's loadingState text, and
 * ivIcon is handed the profileState text. setViewModel marks the model dirty and requests a
 * rebind. executeBindings then reads whichever LiveData fields the dirty bits select and registers
 * them as local fields 0 and 1. Later changes to them come back through onFieldChange, set the
 * matching bit and schedule another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.customer.DealerViewModel;
import app.wrap.CompatWrapper;

import com.google.android.gms.internal.measurement.j5_2;

import in.drarotix.dealer.R;

public final class AdsBinding extends ViewModelBinding {

    /**
     * Slot numbers 3 to 8 go to views that executeBindings never writes to.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.material_tool_bar, 3);
        VIEW_IDS.put(R.id.icon_back, 4);
        VIEW_IDS.put(R.id.tv_qr_name, 5);
        VIEW_IDS.put(R.id.btnSaveAdsTitle, 6);
        VIEW_IDS.put(R.id.btnChooseFile, 7);
        VIEW_IDS.put(R.id.btnSendAds, 8);
    }

    /**
     * Passed to setTextWatcher as its last argument, and only in a pass where bit 0x8 is set.
     */
    public CompatWrapper textWatcher;
    /**
     * Bit 0x1 means loadingState changed, 0x2 profileState changed, 0x4 the view model was
     * replaced, and 0x8 a full invalidate.
     */
    public long mDirtyFlags;

    public AdsBinding(DataBindingComponent bindingComponent, View root, LinearLayout firstLayout, ImageView firstImage,
            LinearLayout secondLayout, ImageView secondImage, ImageView ivIcon, EditText edtInput,
            ConstraintLayout container) {
        super(bindingComponent, root, firstLayout, firstImage, secondLayout, secondImage, ivIcon, edtInput, container);
    }

    @Override
    public final void setViewModel(DealerViewModel viewModel) {
        // The field is assigned before the bit is set so the next pass reads the new model; bit
        // 0x4 falls in both masks 13 and 14, so both LiveData fields are re-read and re-registered
        // against it.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 1 is the same id setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 falls inside masks 13 and 14 and is also the text-watcher check, so a full
            // invalidate rewrites both views and attaches the watcher again.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; passing another type with that id fails the DealerViewModel cast
        // with a ClassCastException.
        if (1 == variableId) {
            setViewModel((DealerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots used in executeBindings: 0
        // for loadingState and 1 for profileState.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelProfileState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData viewModelLoadingState, int fieldId) {
        // Field id 0 means the whole observed value changed; only then is bit 0x1 set and true
        // returned, which schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProfileState(androidx.lifecycle.MutableLiveData viewModelProfileState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String viewModelLoadingStateLiveDataValue = null;
        String viewModelProfileStateLiveDataValue = null;

        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DealerViewModel viewModel = this.viewModel;
        // Mask 15 covers all four bits, 13 (0x1|0x4|0x8) selects the loading-state work and 14
        // (0x2|0x4|0x8) the profile-state work. For example, if only profileState changed the
        // flags are 0x2: 0x2 & 13 is 0, so edtInput is left alone, while 0x2 & 14 is 2, so ivIcon
        // is updated.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                // read viewModel.loadingState
                androidx.lifecycle.LiveData viewModelLoadingState = viewModel != null ? viewModel.loadingState : null;
                // With no model the LiveData is null, and registering null clears any observer
                // left in slot 0 from an earlier model.
                updateLiveDataRegistration(0, viewModelLoadingState);
                if (viewModelLoadingState != null) {
                    // The value is cast to String, so a LiveData holding another type throws here.
                    viewModelLoadingStateLiveDataValue = (String) viewModelLoadingState.getValue();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                // read viewModel.profileState
                androidx.lifecycle.LiveData viewModelProfileState = viewModel != null ? viewModel.profileState : null;
                updateLiveDataRegistration(1, viewModelProfileState);
                if (viewModelProfileState != null) {
                    viewModelProfileStateLiveDataValue = (String) viewModelProfileState.getValue();
                }
            }
        }
        if ((dirtyFlags & 14) != 0) {
            // ivIcon receives the profile-state string, which is null when the model or its
            // LiveData is missing.
            j5_2.u(this.ivIcon, viewModelProfileStateLiveDataValue);
        }
        if ((dirtyFlags & 13) != 0) {
            // A null model or a null loadingState value is written as null text.
            TextViewBindingAdapter.setText(this.edtInput, viewModelLoadingStateLiveDataValue);
        }
        // Only invalidateAll sets bit 0x8, so the watcher is attached on a full bind and not on
        // ordinary data changes. setText runs before it in the same pass, so the initial text is
        // already in place when the watcher is attached.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edtInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textWatcher);
        }
    }

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
