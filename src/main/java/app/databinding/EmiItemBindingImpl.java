/*
 * Shows one GetUserEmiModel as text: amount, creation date, payment mode and remark. setEmi stores
 * the model, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings
 * takes and clears the bits under the lock. When either bit is set, it turns the values into
 * strings and pushes them to the four views, the date through a separate helper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.internal.measurement.j5_2;

import in.drarotix.dealer.R;
import in.drarotix.dealer.dashboard.data.dtos.GetUserEmiModel;

public final class EmiItemBindingImpl extends EmiItemBinding {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // Only the delete icon is mapped by id, to slot 5; it has no binding expression.
      VIEWS_WITH_IDS.put(R.id.ivDelete, 5);
   }

   public EmiItemBindingImpl(DataBindingComponent component, View root, ImageView deleteIcon, TextView amountText, TextView dateText, TextView paymentModeText, TextView remarkText) {
      super(component, root, deleteIcon, amountText, dateText, paymentModeText, remarkText);
   }

   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // Clearing under the lock keeps a setEmi that lands mid-pass for the next pass.
         this.mDirtyFlags = 0L;
      }

      GetUserEmiModel emiModel = this.emi;
      // Mask 3 covers bit 1 from setEmi and bit 2 from invalidateAll.
      long emiDirty = dirtyFlags & 3L;
      String amount = null;
      String createdAt;
      String paymentMode;
      String remark;
      if (emiDirty != 0L) {
         String remarkValue = null;
         int emiAmount;
         String paymentModeValue;
         if (emiModel != null) {
            createdAt = emiModel.getCreatedAt();
            remarkValue = emiModel.getRemark();
            emiAmount = emiModel.getEmiAmount();
            paymentModeValue = emiModel.getPaymentMode();
         } else {
            // With no model the amount falls back to 0, shown as "0", while the other values stay
            // null.
            emiAmount = 0;
            createdAt = null;
            paymentModeValue = null;
         }

         // String.valueOf on a null String gives the text "null", so a missing remark or payment
         // mode is shown as that word, while a missing date reaches its helper as null.
         remark = String.valueOf(remarkValue);
         amount = String.valueOf(emiAmount);
         paymentMode = String.valueOf(paymentModeValue);
      } else {
         createdAt = null;
         remark = null;
         paymentMode = null;
      }

      if (emiDirty != 0L) {
         TextViewBindingAdapter.setText(this.amountText, amount);
         // The raw createdAt value goes to j5_2.s rather than to TextViewBindingAdapter.
         j5_2.s(this.dateText, createdAt);
         TextViewBindingAdapter.setText(this.paymentModeText, paymentMode);
         TextViewBindingAdapter.setText(this.remarkText, remark);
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
         // Assigns rather than ORs; bit 2 alone passes the mask 3 test, so all four views are
         // rewritten.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setEmi(GetUserEmiModel emi) {
      this.emi = emi;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // 22 is the id of the emi variable, the same one setVariable checks.
      this.notifyPropertyChanged(22);
      super.requestRebind();
   }

   public boolean setVariable(int variableId, Object value) {
      // Any other id is left alone and reported as unhandled.
      if (22 == variableId) {
         this.setEmi((GetUserEmiModel)value);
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
