/*
 * Builds the MessageEditorBinding views from an inflated root. mapBindings fills six slots using
 * sViewsWithIds, and the constructor hands slots 1 to 5 to the superclass. The layout has no
 * variables, so the dirty flag only signals a pending first pass, which executeBindings clears
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import in.drarotix.dealer.R;

public final class MessageEditorBindingImpl extends MessageEditorBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so a binding is pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public MessageEditorBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MessageEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows sViewsWithIds: 4 is cancel, 5 is save, 3 is the message field, 2 is
        // the edit icon and 1 is the remove icon. Slot 0 is the CardView root.
        super(bindingComponent, root, (Button) bindings[4], (Button) bindings[5], (EditText) bindings[3], (ImageView) bindings[2], (ImageView) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing, since this layout has no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; there is no data to copy into views.
            mDirtyFlags = 0;
        }
    }
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_removeMessage, 1);
        sViewsWithIds.put(R.id.iv_edtMessage, 2);
        sViewsWithIds.put(R.id.edt_lockScreenMessage, 3);
        sViewsWithIds.put(R.id.btn_cancle, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }
}
