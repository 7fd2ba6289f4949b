/*
 * Binds an ActivatedUserDetailModel to the name and EMI text views. setUser stores the model, sets
 * dirty bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings takes and
 * clears the bits under the lock and, when either is set, writes the name and a rupee-formatted
 * EMI label. Fields of the model are not observed, so changing them shows only after another
 * setUser or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import in.drarotix.dealer.R;
import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel;

public final class ActivatedUserBindingImpl extends ActivatedUserBinding {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // Maps these view ids to slots in the binding's view array; they carry no binding
      // expressions.
      VIEWS_WITH_IDS.put(R.id.lblSerialNumber, 3);
      VIEWS_WITH_IDS.put(R.id.icon_pending_users, 4);
   }

   public ActivatedUserBindingImpl(DataBindingComponent component, View root, TextView emiText, TextView serialNumberLabel, TextView nameText) {
      super(component, root, emiText, serialNumberLabel, nameText);
   }

   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copying and zeroing under the lock means a setUser that arrives during this pass sets
         // fresh bits for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ActivatedUserDetailModel userModel = this.user;
      // Mask 3 covers bit 1 from setUser and bit 2 from invalidateAll.
      long userDirty = dirtyFlags & 3L;
      Long actualEmi = null;
      String emiLabel = null;
      String name;
      if (userDirty != 0L) {
         if (userModel != null) {
            name = userModel.getName();
            actualEmi = userModel.getActualEmi();
         } else {
            name = null;
         }

         // safeUnbox turns a null EMI, including the no-model case, into 0, so the label reads "₹
         // 0 /-" instead of throwing. For example, an EMI of 1500 gives "₹ 1500 /-".
         emiLabel = "\u20b9 " + String.valueOf(ViewDataBinding.safeUnbox(actualEmi)) + " /-";
      } else {
         name = null;
      }

      if (userDirty != 0L) {
         TextViewBindingAdapter.setText(this.emiText, emiLabel);
         TextViewBindingAdapter.setText(this.nameText, name);
      }
   }

   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, replacing any pending bits; bit 2 alone passes the mask 3
         // test, so both texts are rewritten.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so there is no field change to react to.
      return false;
   }

   @Override
   public void setUser(ActivatedUserDetailModel user) {
      this.user = user;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // 20 is the id of the user variable, the same one setVariable checks.
      this.notifyPropertyChanged(20);
      super.requestRebind();
   }

   public boolean setVariable(int variableId, Object value) {
      // Any other variable id is left alone and reported as unhandled by returning false.
      if (20 == variableId) {
         this.setUser((ActivatedUserDetailModel)value);
         return true;
      } else {
         return false;
      }
   }

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
