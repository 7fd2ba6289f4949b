/*
 * Abstract data-binding class for the install_emi_layout layout. It holds a delete icon, four text
 * views for amount, date, payment mode and remark, and a GetUserEmiModel variable that subclasses
 * set and anyone can read through getEmi. Every static inflate and bind helper ends in
 * ViewDataBinding with that layout id. Overloads that take no component fill in DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.dashboard.data.dtos.GetUserEmiModel;

public abstract class EmiItemBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final TextView amountText;
   public final TextView dateText;
   public final ImageView deleteIcon;
   public final TextView paymentModeText;
   public final TextView remarkText;
   /**
    * Protected so that only subclasses assign it, which happens in their setEmi.
    */
   protected GetUserEmiModel emi;

   static {
      NO_FLAGS = 0;
   }

   public EmiItemBinding(DataBindingComponent component, View root, ImageView deleteIcon, TextView amountText, TextView dateText, TextView paymentModeText, TextView remarkText) {
      // 0 observed local fields, so changes inside the model are not tracked.
      super((Object)component, root, 0);
      this.deleteIcon = deleteIcon;
      this.amountText = amountText;
      this.dateText = dateText;
      this.paymentModeText = paymentModeText;
      this.remarkText = remarkText;
   }

   public abstract void setEmi(GetUserEmiModel emi);

   /**
    * Returns the model last stored by setEmi, or null before any.
    */
   public GetUserEmiModel getEmi() {
      return this.emi;
   }

  @NonNull
  public static EmiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null when it is
    // false.
    return ViewDataBinding.<EmiItemBinding>inflateInternal(inflater, R.layout.install_emi_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<EmiItemBinding>inflateInternal(inflater, R.layout.install_emi_layout, null, false, component);
  }

  public static EmiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from install_emi_layout; the one-argument overload passes
    // the default component here.
    return (EmiItemBinding) ViewDataBinding.bind(component, view, R.layout.install_emi_layout);
  }
}
