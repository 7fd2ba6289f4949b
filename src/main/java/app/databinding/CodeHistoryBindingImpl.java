/*
 * Fills a code-history row from a CodeHistoryDataList. setCodeHistory stores the item, sets dirty
 * bit 1 and requests a rebind. executeBindings then reads the receiver, sender, transfer date and
 * key count into four text views. invalidateAll sets bit 2, so both paths pass the 0x3 mask. Flags
 * are read and cleared under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.drarotix.dealer.R;
import in.drarotix.dealer.dashboard.data.dtos.CodeHistoryDataList;

public final class CodeHistoryBindingImpl extends CodeHistoryBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means the item changed and bit 2 means full refresh.
     */
    public long mDirtyFlags;

    public CodeHistoryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, TextView tvTransferDate, TextView tvReceivedBy, TextView tvSendBy, TextView tvNumberOfKeys, TextView tvSrNo) {
        super(bindingComponent, root, tvTransferDate, tvReceivedBy, tvSendBy, tvNumberOfKeys, tvSrNo);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
        // 9 is the id this class also passes to notifyPropertyChanged; any other id returns false
        // and nothing is stored.
        if (9 == variableId) {
            setCodeHistory((CodeHistoryDataList)variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setCodeHistory(@Nullable CodeHistoryDataList codeHistory) {
        this.codeHistory = codeHistory;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy, then clear under the lock, so a setter that runs during binding schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CodeHistoryDataList codeHistory = this.codeHistory;
        java.lang.String codeHistoryReceivedBy = null;
        java.lang.String codeHistoryTransferDate = null;
        // Stays 0 when the item is null.
        long codeHistoryNumberOfKeys = 0L;
        java.lang.String codeHistoryNumberOfKeysJava = null;
        java.lang.String codeHistorySendBy = null;

        // String.valueOf runs even when the item is null. A null item therefore shows "0" keys
        // while the other three views get null text; an item with 12 keys shows "12".
        if ((dirtyFlags & 0x3L) != 0) {
                if (codeHistory != null) {
                    // read codeHistory.getReceivedBy()
                    codeHistoryReceivedBy = codeHistory.getReceivedBy();
                    // read codeHistory.getTransferDate()
                    codeHistoryTransferDate = codeHistory.getTransferDate();
                    // read codeHistory.getNumberOfKeys()
                    codeHistoryNumberOfKeys = codeHistory.getNumberOfKeys();
                    // read codeHistory.getSendBy()
                    codeHistorySendBy = codeHistory.getSendBy();
                }
            // read String.valueOf(codeHistoryNumberOfKeys)
            codeHistoryNumberOfKeysJava = java.lang.String.valueOf(codeHistoryNumberOfKeys);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvNumberOfKeys, codeHistoryNumberOfKeysJava);
            TextViewBindingAdapter.setText(this.tvReceivedBy, codeHistoryReceivedBy);
            TextViewBindingAdapter.setText(this.tvSendBy, codeHistorySendBy);
            TextViewBindingAdapter.setText(this.tvTransferDate, codeHistoryTransferDate);
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps lblSrNo to slot 5.
        sViewsWithIds.put(R.id.lblSrNo, 5);
    }

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
