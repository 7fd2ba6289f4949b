/*
 * Shows one EMI instalment. The amount, due date, paid date and number appear as text, and the
 * mark-as-paid button is shown or hidden from a Boolean. The status row appears only for "Paid",
 * and the status text is green for "Paid" and red otherwise. The public constructor finds the
 * views with mapBindings, gives them to the base class, clears their tags and calls invalidateAll
 * so the first frame is bound. setEmiManagement sets bit 0x1 and invalidateAll sets bit 0x2, and
 * executeBindings recomputes every value when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.drarotix.dealer.R;
import in.drarotix.dealer.user_details_e_one.data.dtos.EmiManagementModel;

public final class EmiManagementBindingImpl extends EmiManagementBinding {

    /**
     * Slots 8 to 11 go to the row containers found by id; mapBindings fills the other slots from
     * the layout itself.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.linLaySerialNumber, 8);
        VIEW_IDS.put(R.id.linlayEmiDate, 9);
        VIEW_IDS.put(R.id.linlayEmiAmount, 10);
        VIEW_IDS.put(R.id.linlayStatus, 11);
    }

    public EmiManagementBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The slot count of 12 has to exceed the highest index used, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }
    private EmiManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 1 button, 2 number, 3 due date, 4 amount, 5 status, 6 status container, 7
        // paid date. A view of the wrong type in a slot fails its cast here.
        super(bindingComponent, root
            , ((android.widget.ImageButton) bindings[1])
            , ((android.widget.TextView) bindings[4])
            , ((android.widget.TextView) bindings[3])
            , ((android.widget.TextView) bindings[7])
            , ((android.widget.TextView) bindings[2])
            , ((android.widget.TextView) bindings[5])
            , ((android.widget.LinearLayout) bindings[6])
            );
        // these layouts are only type-checked, not bound
        LinearLayout serialNumberLayout = (LinearLayout) bindings[8];
        LinearLayout emiAmountLayout = (LinearLayout) bindings[10];
        LinearLayout emiDateLayout = (LinearLayout) bindings[9];
        LinearLayout statusRowLayout = (LinearLayout) bindings[11];
        // Once the views are resolved, each bound view's tag is cleared, and the root's tag as
        // well.
        this.emiAmountText.setTag(null);
        this.emiDateText.setTag(null);
        this.emiNumberText.setTag(null);
        this.markAsPaidButton.setTag(null);
        this.paidDateText.setTag(null);
        this.statusText.setTag(null);
        this.statusLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root lets the data binding library find this binding again from the root
        // view.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point;
        // invalidateAll replaces that with 0x2 so the first pass takes the full path.
        invalidateAll();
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
        // Only id 21 is accepted; any other id returns false.
        if (21 == variableId) {
            setEmiManagement((in.drarotix.dealer.user_details_e_one.data.dtos.EmiManagementModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setEmiManagement(in.drarotix.dealer.user_details_e_one.data.dtos.EmiManagementModel EmiManagement) {
        // The model is stored before bit 0x1 is set so the next pass reads it.
        this.mEmiManagement = EmiManagement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 21 is the same id setVariable routes to this setter.
        notifyPropertyChanged(21);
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
        boolean boxBoolean = false;
        java.lang.String emiManagementEmiAmount = null;
        int colorToInt = 0;
        int emiManagementMarkAsPaidButtonVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String emiManagementEmiDate = null;
        java.lang.String emiManagementPaidDate = null;
        java.lang.String stringValueOf = null;
        java.lang.Boolean emiManagementMarkAsPaidButtonVisibility = null;
        boolean emiManagementStatuspaid = false;
        int statusLayoutAndroidVisibilityEmiManagementStatuspaidViewVISIBLEViewGONE = 0;
        java.lang.String emiManagementStatus = null;
        java.lang.Integer emiManagementEmiNumber = null;
        in.drarotix.dealer.user_details_e_one.data.dtos.EmiManagementModel emiManagement = mEmiManagement;

        // Mask 0x3 is a replaced model (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                if (emiManagement != null) {
                    // read emiManagement.markAsPaidButtonVisibility
                    emiManagementMarkAsPaidButtonVisibility = emiManagement.getMarkAsPaidButtonVisibility();
                    // read emiManagement.emiAmount
                    emiManagementEmiAmount = emiManagement.getEmiAmount();
                    // read emiManagement.emiNumber
                    emiManagementEmiNumber = emiManagement.getEmiNumber();
                    // read emiManagement.status
                    emiManagementStatus = emiManagement.getStatus();
                    // read emiManagement.paidDate
                    emiManagementPaidDate = emiManagement.getPaidDate();
                    // read emiManagement.emiDate
                    emiManagementEmiDate = emiManagement.getEmiDate();
                }

                // read safeUnbox(emiManagement.markAsPaidButtonVisibility)
                boxBoolean = androidx.databinding.ViewDataBinding.safeUnbox(emiManagementMarkAsPaidButtonVisibility);
            if((dirtyFlags & 0x3L) != 0) {
                if(boxBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read emiManagement.markAsPaidButtonVisibility ? View.VISIBLE : View.GONE
                emiManagementMarkAsPaidButtonVisibilityViewVISIBLEViewGONE = ((boxBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read String.valueOf(emiManagement.emiNumber)
                stringValueOf = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(emiManagementEmiNumber));

                // read emiManagement.status.equals("Paid")
                if (emiManagementStatus != null) {
                    // equals is case sensitive: "Paid" matches, but "paid" or "PAID" do not, and a
                    // null status counts as not paid.
                    emiManagementStatuspaid = emiManagementStatus.equals("Paid");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(emiManagementStatuspaid) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }

                // read emiManagement.status.equals("Paid") ? View.VISIBLE : View.GONE
                statusLayoutAndroidVisibilityEmiManagementStatuspaidViewVISIBLEViewGONE = ((emiManagementStatuspaid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Example: status "Paid" makes statusLayout VISIBLE and the text green, while
                // "Pending" makes statusLayout GONE and the text red.
                if (emiManagementStatuspaid) {
                    // read @color/green
                    colorToInt = androidx.databinding.ViewDataBinding.getColorFromResource(statusText, R.color.green);
                } else {
                    // read @color/red
                    colorToInt = androidx.databinding.ViewDataBinding.getColorFromResource(statusText, R.color.red);
                }
        }
        // With a null model the button is GONE, because safeUnbox turns the missing Boolean into
        // false. The number text is "0", because the missing Integer becomes 0. The other texts
        // are null, the status row is GONE and the status text is red.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.emiAmountText, emiManagementEmiAmount);
            TextViewBindingAdapter.setText(this.emiDateText, emiManagementEmiDate);
            TextViewBindingAdapter.setText(this.emiNumberText, stringValueOf);
            this.markAsPaidButton.setVisibility(emiManagementMarkAsPaidButtonVisibilityViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.paidDateText, emiManagementPaidDate);
            this.statusLayout.setVisibility(statusLayoutAndroidVisibilityEmiManagementStatuspaidViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.statusText, emiManagementStatus);
            // The color is looked up through statusText's context and applied after its text is
            // set.
            this.statusText.setTextColor(colorToInt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
