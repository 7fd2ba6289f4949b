/*
 * Binding for a dialog layout whose views carry no bound expressions; it only tracks whether a
 * rebind is pending. invalidateAll sets one dirty bit and requests a rebind, hasPendingBindings
 * reports whether any bit is set, and executeBindings clears the bits without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import in.drarotix.dealer.R;

public final class AddDialogBinding extends DialogBaseBinding {

    /**
     * Gives the four dialog input views the slot numbers 1 to 4.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.etUserNameDialog, 1);
        VIEW_IDS.put(R.id.etPhoneDialog, 2);
        VIEW_IDS.put(R.id.etImeiNumberDialog, 3);
        VIEW_IDS.put(R.id.etLoanIdDialog, 4);
    }

    public AddDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
        // Clearing the flag is all a bind pass does here, so hasPendingBindings turns false after
        // it.
        synchronized(this) {
            mDirtyFlags = 0;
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
