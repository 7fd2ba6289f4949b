/*
 * Fills the contact-service screen from a ContactService: the email and service-time texts get its
 * strings, and the email, website and time rows are shown or hidden by its three visibility flags.
 * setContactService stores the model, sets dirty bit 0x2 and requests a rebind; invalidateAll sets
 * 0x4. When either bit is set, executeBindings reads the model once and writes all five view
 * properties together. The constructor sets no bits, so nothing is bound until one of those two
 * calls is made.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.drarotix.dealer.R;
import in.drarotix.dealer.dashboard.data.dtos.ContactService;

import app.customer.DealerListViewModel;

public final class ContactDetailsBindingImpl extends ContactDetailsBinding {

    /**
     * Slots 6 to 12 go to layout views that receive no bound values; the views passed to the
     * constructor are the ones this class writes.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.ll1, 6);
        VIEW_IDS.put(R.id.title, 7);
        VIEW_IDS.put(R.id.tv_qr_name, 8);
        VIEW_IDS.put(R.id.tv_qr_discription, 9);
        VIEW_IDS.put(R.id.serviceRecyclerView, 10);
        VIEW_IDS.put(R.id.img_time, 11);
        VIEW_IDS.put(R.id.web, 12);
    }

    public ContactDetailsBindingImpl(DataBindingComponent bindingComponent, View root, TextView emailText,
            LinearLayout emailLayout, LinearLayout websiteLayout, LinearLayout timeLayout,
            RecyclerView serviceRecyclerView, TextView serviceTimeText, TextView websiteText) {
        super(bindingComponent, root, emailText, emailLayout, websiteLayout, timeLayout, serviceRecyclerView,
                serviceTimeText, websiteText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 35 takes a DealerListViewModel and id 13 the ContactService; any other id returns
        // false.
        boolean variableSet = true;
        if (35 == variableId) {
            // the list model is accepted but not bound to any view
            DealerListViewModel listModel = (DealerListViewModel) variable;
        }
        else if (13 == variableId) {
            setContactService((in.drarotix.dealer.dashboard.data.dtos.ContactService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setContactService(in.drarotix.dealer.dashboard.data.dtos.ContactService ContactService) {
        // The model is stored before the bit is set so the pass that follows reads it.
        this.mContactService = ContactService;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 13 is the same id setVariable routes to this setter.
        notifyPropertyChanged(13);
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
            // The flags are copied and cleared under the lock so that changes made during the view
            // updates schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serviceTime = null;
        // With a null ContactService these stay false or null, so all three rows end up GONE and
        // both texts are set to null.
        boolean contactServiceIsServiceWebsiteVisible = false;
        boolean contactServiceIsEmailVisible = false;
        int serviceTimeTextAndroidVisibilityContactServiceIsServiceTimeVisibleViewVISIBLEViewGONE = 0;
        java.lang.String contactServiceEmailId = null;
        int websiteLayoutAndroidVisibilityContactServiceIsServiceWebsiteVisibleViewVISIBLEViewGONE = 0;
        boolean contactServiceIsServiceTimeVisible = false;
        int emailLayoutAndroidVisibilityContactServiceIsEmailVisibleViewVISIBLEViewGONE = 0;
        in.drarotix.dealer.dashboard.data.dtos.ContactService contactService = mContactService;

        // Mask 0x6 is 0x2 (new model) together with 0x4 (full invalidate).
        if ((dirtyFlags & 0x6L) != 0) {
                if (contactService != null) {
                    // read contactService.serviceTime
                    serviceTime = contactService.getServiceTime();
                    // read contactService.isServiceWebsiteVisible()
                    contactServiceIsServiceWebsiteVisible = contactService.isServiceWebsiteVisible();
                    // read contactService.isEmailVisible()
                    contactServiceIsEmailVisible = contactService.isEmailVisible();
                    // read contactService.emailId
                    contactServiceEmailId = contactService.getEmailId();
                    // read contactService.isServiceTimeVisible()
                    contactServiceIsServiceTimeVisible = contactService.isServiceTimeVisible();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(contactServiceIsServiceWebsiteVisible) {
                        // The branch bits are added only to the local copy and are not written
                        // back to mDirtyFlags.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(contactServiceIsEmailVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(contactServiceIsServiceTimeVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read contactService.isServiceWebsiteVisible() ? View.VISIBLE : View.GONE
                websiteLayoutAndroidVisibilityContactServiceIsServiceWebsiteVisibleViewVISIBLEViewGONE = ((contactServiceIsServiceWebsiteVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read contactService.isEmailVisible() ? View.VISIBLE : View.GONE
                emailLayoutAndroidVisibilityContactServiceIsEmailVisibleViewVISIBLEViewGONE = ((contactServiceIsEmailVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read contactService.isServiceTimeVisible() ? View.VISIBLE : View.GONE
                serviceTimeTextAndroidVisibilityContactServiceIsServiceTimeVisibleViewVISIBLEViewGONE = ((contactServiceIsServiceTimeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isEmailVisible true, isServiceWebsiteVisible false and isServiceTimeVisible
        // true show emailLayout and timeLayout and hide websiteLayout with GONE, so it takes no
        // space; then the email id and the service time are written.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.emailText, contactServiceEmailId);
            this.emailLayout.setVisibility(emailLayoutAndroidVisibilityContactServiceIsEmailVisibleViewVISIBLEViewGONE);
            this.websiteLayout.setVisibility(websiteLayoutAndroidVisibilityContactServiceIsServiceWebsiteVisibleViewVISIBLEViewGONE);
            // timeLayout follows isServiceTimeVisible; serviceTimeText keeps its own visibility
            // and only gets the text.
            this.timeLayout.setVisibility(serviceTimeTextAndroidVisibilityContactServiceIsServiceTimeVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.serviceTimeText, serviceTime);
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
