/*
 * Abstract data-binding class for the upcoming_emi_layout layout, holding its three text views and
 * an ActivatedUserDetailModel variable whose setter a subclass supplies. Every static inflate and
 * bind helper ends in ViewDataBinding with that layout id. Overloads without a component parameter
 * fill in DataBindingUtil's default component, and the two-argument inflate never attaches the
 * root to a parent.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel;

public abstract class ActivatedUserBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final TextView emiText;
   public final TextView nameText;
   public final TextView serialNumberLabel;
   /**
    * Read by the subclass when it binds; setUser is the declared way to change it and have the
    * views refreshed.
    */
   public ActivatedUserDetailModel user;

   static {
      NO_FLAGS = 0;
   }

   public ActivatedUserBinding(DataBindingComponent component, View root, TextView emiText, TextView serialNumberLabel, TextView nameText) {
      // The 0 is ViewDataBinding's count of observed local fields, so nothing in the model is
      // watched for changes.
      super((Object)component, root, 0);
      this.emiText = emiText;
      this.serialNumberLabel = serialNumberLabel;
      this.nameText = nameText;
   }

   public abstract void setUser(ActivatedUserDetailModel user);

  @NonNull
  public static ActivatedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivatedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null when it is
    // false.
    return ViewDataBinding.<ActivatedUserBinding>inflateInternal(inflater, R.layout.upcoming_emi_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivatedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivatedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ActivatedUserBinding>inflateInternal(inflater, R.layout.upcoming_emi_layout, null, false, component);
  }

  public static ActivatedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivatedUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from upcoming_emi_layout; the one-argument overload passes
    // the default component here.
    return (ActivatedUserBinding) ViewDataBinding.bind(component, view, R.layout.upcoming_emi_layout);
  }
}
