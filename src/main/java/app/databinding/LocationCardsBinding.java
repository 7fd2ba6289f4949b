/*
 * Binds a layout of three location cards that has no variables and no binding expressions, so its
 * binding cycle tracks only a single refresh bit. invalidateAll sets that bit and requests a
 * rebind, and hasPendingBindings reports it. executeBindings clears the bit without touching any
 * view. The card and label views reach the base class through the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import in.drarotix.dealer.R;

public final class LocationCardsBinding extends CardsBindingBase  {

    /**
     * Nineteen ids map to slots 1–19; no id uses slot 0.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.linlayLocations, 1);
        viewIdToIndex.put(R.id.cardViewLocation, 2);
        viewIdToIndex.put(R.id.headlineLocation, 3);
        viewIdToIndex.put(R.id.lblLocationDate, 4);
        viewIdToIndex.put(R.id.ivMap, 5);
        viewIdToIndex.put(R.id.lbl1, 6);
        viewIdToIndex.put(R.id.lblLocationLink, 7);
        viewIdToIndex.put(R.id.cardViewLocation2, 8);
        viewIdToIndex.put(R.id.headlineLocation2, 9);
        viewIdToIndex.put(R.id.lblLocationDate2, 10);
        viewIdToIndex.put(R.id.ivMap2, 11);
        viewIdToIndex.put(R.id.lbl1Second, 12);
        viewIdToIndex.put(R.id.lblLocationLink2, 13);
        viewIdToIndex.put(R.id.cardViewLocation3, 14);
        viewIdToIndex.put(R.id.headlineLocation3, 15);
        viewIdToIndex.put(R.id.lblLocationDate3, 16);
        viewIdToIndex.put(R.id.ivMap3, 17);
        viewIdToIndex.put(R.id.lbl1Third, 18);
        viewIdToIndex.put(R.id.lblLocationLink3, 19);
    }
    /**
     * Starts at 0, so hasPendingBindings stays false until invalidateAll sets 0x1.
     */
    public long dirtyFlags;

    public LocationCardsBinding(DataBindingComponent bindingComponent, View root, CardView cardViewLocation,
                                CardView cardViewLocation2, CardView cardViewLocation3, TextView lbl1,
                                TextView lbl1Second, TextView lbl1Third) {
        super(bindingComponent, root, cardViewLocation, cardViewLocation2, cardViewLocation3,
                lbl1, lbl1Second, lbl1Third);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as accepted and the value is discarded, since no field here stores
        // it.
        return true;

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings
            // consistent; there are no views to update.
            this.dirtyFlags = 0;
        }
    }

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
