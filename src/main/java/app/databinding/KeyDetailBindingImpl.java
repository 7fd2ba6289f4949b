/*
 * Shows a key's code in upper case in a single TextView. setKeyDetail stores the model and sets
 * bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings reads keyCode,
 * upper-cases it and writes it. The constructor receives views that are already resolved and sets
 * no bits, so binding starts with the first setKeyDetail or invalidateAll call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.drarotix.dealer.R;
import in.drarotix.dealer.dashboard.data.dtos.KeyDetailModel;

public final class KeyDetailBindingImpl extends KeyDetailBinding {

    /**
     * tvName and tvPhone get slots 2 and 3 but receive no bound values.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.tvName, 2);
        VIEW_IDS.put(R.id.tvPhone, 3);
    }

    public KeyDetailBindingImpl(DataBindingComponent bindingComponent, View root, TextView keyCodeText) {
        super(bindingComponent, root, keyCodeText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 26 is accepted; any other id returns false.
        if (26 == variableId) {
            setKeyDetail((in.drarotix.dealer.dashboard.data.dtos.KeyDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setKeyDetail(in.drarotix.dealer.dashboard.data.dtos.KeyDetailModel keyDetail) {
        // The model is stored before bit 0x1 is set so the next pass reads it.
        this.mKeyDetail = keyDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 26 is the same id setVariable routes to this setter.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock so that changes made during the view
            // update schedule another pass.
            mDirtyFlags = 0;
        }
        in.drarotix.dealer.dashboard.data.dtos.KeyDetailModel keyDetail = mKeyDetail;
        java.lang.String keyDetailKeyCodeJavaLangStringToUpperCase = null;
        java.lang.String keyDetailKeyCodeToString = null;
        java.lang.String keyDetailKeyCode = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    if (keyDetail != null) {
                        // read keyDetail.keyCode
                        keyDetailKeyCode = keyDetail.getKeyCode();
                    }

                    // Each step checks for null, so a null model or a null keyCode leaves the text
                    // null and the view empty instead of throwing.
                    if (keyDetailKeyCode != null) {
                        // read (keyDetail.keyCode).toString()
                        keyDetailKeyCodeToString = (keyDetailKeyCode).toString();
                    }

                    // toUpperCase uses the default locale: "ab12" becomes "AB12", but under a
                    // Turkish locale a lowercase "i" becomes a dotted capital I.
                    if (keyDetailKeyCodeToString != null) {
                        // read ((keyDetail.keyCode).toString()).toUpperCase()
                        keyDetailKeyCodeJavaLangStringToUpperCase = ((keyDetailKeyCodeToString).toUpperCase());
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.keyCodeText, keyDetailKeyCodeJavaLangStringToUpperCase);
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
