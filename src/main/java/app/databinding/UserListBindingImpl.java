/*
 * Concrete binding for the user list layout. Setters store bulkAction, status and totalCount, mark
 * each with its own dirty bit and request a rebind. executeBindings then turns the marked values
 * into button and icon visibilities, a title and a count text. Bits 0x1, 0x2 and 0x4 track
 * totalCount, status and bulkAction, and 0x8 from invalidateAll marks every value as changed.
 * Views arrive already built as constructor arguments rather than from a mapped array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.drarotix.dealer.R;

public final class UserListBindingImpl extends UserListBinding  {

    /**
     * Maps view IDs of the list layout to binding slots 6 to 18.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.materialtoolbar, 6);
        sViewsWithIds.put(R.id.icon_back, 7);
        sViewsWithIds.put(R.id.searchViewUser, 8);
        sViewsWithIds.put(R.id.searchViewBulk, 9);
        sViewsWithIds.put(R.id.userSwipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.linlaySearch, 11);
        sViewsWithIds.put(R.id.etSearchUser, 12);
        sViewsWithIds.put(R.id.searchButton, 13);
        sViewsWithIds.put(R.id.linlay_data, 14);
        sViewsWithIds.put(R.id.linlay_totaluser, 15);
        sViewsWithIds.put(R.id.textviewtotalcustomer, 16);
        sViewsWithIds.put(R.id.recyUser, 17);
        sViewsWithIds.put(R.id.btnBulkLocation, 18);
    }

    public UserListBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatButton btnBulkLock, AppCompatButton btnBulkUnlock, ImageView iconBack,
            ImageView iconSearch, TextView textviewtotalcustomer, TextView titletext,
            RecyclerView userList, AppCompatButton searchButton, SearchView searchViewBulk,
            SwipeRefreshLayout userSwipeRefreshLayout) {
        super(bindingComponent, root, btnBulkLock, btnBulkUnlock, iconBack, iconSearch,
                textviewtotalcustomer, titletext, userList, searchButton, searchViewBulk,
                userSwipeRefreshLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which falls inside all three masks 0x9, 0xa and 0xc, so the next
                // pass rewrites every bound property.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 14 selects totalCount, 38 selects status and 3 selects bulkAction, the same IDs each
        // setter sends to notifyPropertyChanged. Any other ID returns false, and a value of the
        // wrong type throws ClassCastException.
        if (14 == variableId) {
            setTotalCount((java.lang.Integer) variable);
        }
        else if (38 == variableId) {
            setStatus((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setBulkAction((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBulkAction(String bulkAction) {
        this.bulkAction = bulkAction;
        // The bit is set under the lock so executeBindings cannot clear it unseen while copying
        // the flags.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setStatus(String status) {
        this.status = status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so bits set by a setter during this pass
        // remain for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer totalCount = this.totalCount;
        java.lang.String stringJavaLangStringTitletext = null;
        java.lang.String status = this.status;
        java.lang.String bulkAction = this.bulkAction;
        java.lang.String stringJavaLangIntegerTotalCountToString = null;
        int bulkActionEqualsBulk_lockViewVISIBLEViewGONE = 0;
        int bulkActionEqualsBulk_unlockViewVISIBLEViewGONE = 0;
        boolean bulkAction_bulk_unlock = false;
        boolean statusActive = false;
        boolean bulkAction_bulk_lock = false;
        int bulkActionIsNullViewVISIBLEViewINVISIBLE = 0;
        boolean bulkActionIsNull = false;

        // 0x9 means totalCount changed or everything was invalidated. A null count leaves the
        // string null, while 42 becomes "42".
        if ((dirtyFlags & 0x9L) != 0) {
            if(totalCount != null) {
                // read totalCount.toString()
                stringJavaLangIntegerTotalCountToString = totalCount.toString();
            }
        }
        // 0xa means status changed or everything was invalidated, and a null status counts as not
        // active. Example: "active" gives the custumer_list string resource as the title,
        // "blocked" gives "blocked", and null gives a null title.
        if ((dirtyFlags & 0xaL) != 0) {
            if(status != null) {
                // read status.equals("active")
                statusActive = status.equals("active");
            }
            // These higher bits record which branch was taken in the local copy only, and
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0xaL) != 0) {
                if(statusActive) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read status.equals("active") ? @string/custumer_list : status
                stringJavaLangStringTitletext = ((statusActive) ? (titletext.getResources().getString(R.string.custumer_list)) : (status));
        }
        // 0xc means bulkAction changed or everything was invalidated. The equals checks run only
        // for a non-null value, so null leaves both match flags false.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read bulkAction == null
                    bulkActionIsNull = (bulkAction) == (null);
            if(bulkAction != null) {
                    // read bulkAction.equals("bulk_lock")
                    bulkAction_bulk_lock = bulkAction.equals("bulk_lock");
                    // read bulkAction.equals("bulk_unlock")
                    bulkAction_bulk_unlock = bulkAction.equals("bulk_unlock");
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(bulkActionIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(bulkAction_bulk_lock) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(bulkAction_bulk_unlock) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read bulkAction == null ? View.VISIBLE : View.INVISIBLE
                    bulkActionIsNullViewVISIBLEViewINVISIBLE = ((bulkActionIsNull) ? (View.VISIBLE) : (View.INVISIBLE));

                    // read bulkAction.equals("bulk_lock") ? View.VISIBLE : View.GONE
                    bulkActionEqualsBulk_lockViewVISIBLEViewGONE = ((bulkAction_bulk_lock) ? (View.VISIBLE) : (View.GONE));

                    // read bulkAction.equals("bulk_unlock") ? View.VISIBLE : View.GONE
                    bulkActionEqualsBulk_unlockViewVISIBLEViewGONE = ((bulkAction_bulk_unlock) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: null shows iconSearch and hides both bulk buttons as GONE. "bulk_lock" shows
        // btnBulkLock, hides btnBulkUnlock and makes iconSearch INVISIBLE so it keeps its space.
        // Any other text hides both buttons and makes the icon INVISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnBulkLock.setVisibility(bulkActionEqualsBulk_lockViewVISIBLEViewGONE);
            this.btnBulkUnlock.setVisibility(bulkActionEqualsBulk_unlockViewVISIBLEViewGONE);
            this.iconSearch.setVisibility(bulkActionIsNullViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Calls setText directly, so the text is set again on every pass that matches 0x9.
            // titletext instead goes through TextViewBindingAdapter, which skips an unchanged
            // value.
            this.textviewtotalcustomer.setText(stringJavaLangIntegerTotalCountToString);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titletext, stringJavaLangStringTitletext);
        }
    }
    // dirty flags
    public long mDirtyFlags;

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        // Forwards unchanged, tagging the given view so the binding can be found from it.
        super.setRootTag(view);
    }
}
