/*
 * Shows a login session's device name and date-time. setSessionDetails stores the model and sets
 * bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings reads both strings
 * from the model and writes them. The device name goes through TextViewBindingAdapter.setText,
 * while the date-time string and its TextView are passed together to j5_2.t. The constructor sets
 * no bits, so binding starts with the first setter or invalidateAll call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.internal.measurement.j5_2;

import in.drarotix.dealer.R;
import in.drarotix.dealer.dashboard.data.dtos.SessionDetailsModel;

public final class SessionDetailsBindingImpl extends SessionDetailsBinding {

    /**
     * Slots 3 to 6 go to views that this class never writes to, the delete button among them.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.linlaycurrent, 3);
        VIEW_IDS.put(R.id.tvcurrent, 4);
        VIEW_IDS.put(R.id.CIback, 5);
        VIEW_IDS.put(R.id.btn_deleteDealerSession, 6);
    }

    public SessionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatButton deleteButton,
            TextView deviceNameText, TextView dateTimeText, TextView currentText) {
        super(bindingComponent, root, deleteButton, deviceNameText, dateTimeText, currentText);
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
        // Only id 36 is accepted; any other id returns false.
        if (36 == variableId) {
            setSessionDetails((in.drarotix.dealer.dashboard.data.dtos.SessionDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSessionDetails(in.drarotix.dealer.dashboard.data.dtos.SessionDetailsModel sessionDetails) {
        // The model is stored before bit 0x1 is set so the next pass reads it.
        this.mSessionDetails = sessionDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 36 is the same id setVariable routes to this setter.
        notifyPropertyChanged(36);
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
            // updates schedule another pass.
            mDirtyFlags = 0;
        }
        in.drarotix.dealer.dashboard.data.dtos.SessionDetailsModel sessionDetails = mSessionDetails;
        java.lang.String sessionDetailsSessionDeviceName = null;
        java.lang.String sessionDetailsSessionDateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null model both strings stay null and are passed on as null.
                    if (sessionDetails != null) {
                        // read sessionDetails.sessionDeviceName
                        sessionDetailsSessionDeviceName = sessionDetails.getSessionDeviceName();
                        // read sessionDetails.sessionDateTime
                        sessionDetailsSessionDateTime = sessionDetails.getSessionDateTime();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.deviceNameText, sessionDetailsSessionDeviceName);
            // The raw date-time string is handed over without any formatting in this class.
            j5_2.t(this.dateTimeText, sessionDetailsSessionDateTime);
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
