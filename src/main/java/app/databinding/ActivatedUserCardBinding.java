package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel;

/**
 * Card variant of the activated-user binding, with its own setUser.
 */
public abstract class ActivatedUserCardBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final CardView card;
   public final TextView dateText;
   public final TextView emiText;
   public final TextView nameText;
   public final TextView statusText;
   public ActivatedUserDetailModel user;

   static {
      NO_FLAGS = 0;
   }

   /**
    * The argument order is card, nameText, emiText, dateText, statusText. Four of these are
    * TextViews, so a swap still compiles.
    */
   public ActivatedUserCardBinding(DataBindingComponent component, View root, CardView card, TextView nameText, TextView emiText, TextView dateText, TextView statusText) {
      // There are no observed local fields, so the views refresh only through setUser.
      super((Object)component, root, 0);
      this.card = card;
      this.nameText = nameText;
      this.emiText = emiText;
      this.dateText = dateText;
      this.statusText = statusText;
   }

   public abstract void setUser(ActivatedUserDetailModel user);
}
