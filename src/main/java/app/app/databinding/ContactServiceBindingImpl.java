/*
 * Binds one ContactServiceList entry to a row by showing its phone number in nameText.
 * setContactService, or setVariable with id 34, stores the item, raises bit 0x1 and schedules a
 * rebind, while invalidateAll raises bit 0x2. executeBindings takes and clears the flags under the
 * lock. When either bit is set, it copies the phone into the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.drarotix.dealer.R;
import in.drarotix.dealer.dashboard.data.dtos.ContactServiceList;

public final class ContactServiceBindingImpl extends ContactServiceBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 means a new item was set and bit 0x2 means everything must be redrawn. It starts at
     * 0, so nothing is pending until one of those calls runs.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.linlayservice, 2);
        sViewsWithIds.put(R.id.llCall1, 3);
        sViewsWithIds.put(R.id.imgcall, 4);
        sViewsWithIds.put(R.id.imgWhatsapp, 5);
    }

    public ContactServiceBindingImpl(DataBindingComponent bindingComponent, View root, TextView nameText, ImageView imgcall, ImageView imgWhatsapp) {
        super(bindingComponent, root, nameText, imgcall, imgWhatsapp);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 34 is accepted; any other id returns false so the caller knows this
        // binding has no such variable.
        if (34 == variableId) {
            setContactService((ContactServiceList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContactService(ContactServiceList contactService) {
        this.mContactService = contactService;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs while views are being
        // updated raises fresh bits and causes another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String contactServicePhone = null;
        ContactServiceList contactService = this.mContactService;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the phone null, so the text view is emptied.
            if (contactService != null) {
                contactServicePhone = contactService.getPhone();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, contactServicePhone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
