/*
 * Binds the offline and online remove buttons under a LinearLayout root; it has no variables or
 * bound expressions. The public constructor finds the buttons with mapBindings in three slots,
 * passes them to ButtonPairBinding, clears the root's tag, tags the root and calls invalidateAll.
 * After that, executeBindings only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import in.drarotix.dealer.R;

public final class RemoveButtonsBinding extends ButtonPairBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.btnOfflineRemove, 1);
        VIEW_IDS.put(R.id.btnOnlineRemove, 2);
    }

    public RemoveButtonsBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root LinearLayout, 1 the offline button and 2 the online button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }
    private RemoveButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((android.widget.Button) bindings[1])
            , ((android.widget.Button) bindings[2])
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1, so one pending pass
        // remains.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing, because this binding declares no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass changes no view; it only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
