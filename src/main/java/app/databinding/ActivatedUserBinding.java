package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel;

public abstract class ActivatedUserBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final TextView emiText;
   public final TextView nameText;
   public final TextView serialNumberLabel;
   public ActivatedUserDetailModel user;

   static {
      NO_FLAGS = 0;
   }

   /**
    * The argument order is emiText, serialNumberLabel, nameText, which differs from the field
    * order.
    */
   public ActivatedUserBinding(DataBindingComponent component, View root, TextView emiText, TextView serialNumberLabel, TextView nameText) {
      // There are no observed local fields, so the views refresh only when setUser is called.
      super((Object)component, root, 0);
      this.emiText = emiText;
      this.serialNumberLabel = serialNumberLabel;
      this.nameText = nameText;
   }

   public abstract void setUser(ActivatedUserDetailModel user);
}
