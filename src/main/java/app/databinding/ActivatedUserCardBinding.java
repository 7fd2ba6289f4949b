/*
 * Abstract data-binding class for the layout_for_emi_due_alert layout. It holds a card view, text
 * views for name, EMI, date and status, and an ActivatedUserDetailModel variable whose setter is
 * left to a subclass. Every static inflate and bind helper ends in ViewDataBinding with that
 * layout id. Overloads that take no component fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel;

public abstract class ActivatedUserCardBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final CardView card;
   public final TextView dateText;
   public final TextView emiText;
   public final TextView nameText;
   public final TextView statusText;
   /**
    * Read by the subclass when it binds; setUser is the declared way to change it.
    */
   public ActivatedUserDetailModel user;

   static {
      NO_FLAGS = 0;
   }

   public ActivatedUserCardBinding(DataBindingComponent component, View root, CardView card, TextView nameText, TextView emiText, TextView dateText, TextView statusText) {
      // 0 observed local fields: nothing in the model is watched, so the views change only through
      // a rebind.
      super((Object)component, root, 0);
      this.card = card;
      this.nameText = nameText;
      this.emiText = emiText;
      this.dateText = dateText;
      this.statusText = statusText;
   }

   public abstract void setUser(ActivatedUserDetailModel user);

  @NonNull
  public static ActivatedUserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivatedUserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null when it is
    // false.
    return ViewDataBinding.<ActivatedUserCardBinding>inflateInternal(inflater, R.layout.layout_for_emi_due_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ActivatedUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivatedUserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<ActivatedUserCardBinding>inflateInternal(inflater, R.layout.layout_for_emi_due_alert, null, false, component);
  }

  public static ActivatedUserCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivatedUserCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from layout_for_emi_due_alert; the one-argument overload
    // passes the default component here.
    return (ActivatedUserCardBinding) ViewDataBinding.bind(component, view, R.layout.layout_for_emi_due_alert);
  }
}
