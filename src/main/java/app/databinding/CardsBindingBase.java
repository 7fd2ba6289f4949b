/*
 * Exposes the three card views and three labels of the location_dialog layout as final fields, for
 * code that inflates or binds that layout. It declares no bound variables and observes no fields.
 * Every inflate and bind overload ends in a ViewDataBinding call with R.layout.location_dialog.
 * Overloads without a component fill in DataBindingUtil's default one first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardsBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  static {
    DEFAULT_VALUE = 0;
  }

  public CardsBindingBase(DataBindingComponent bindingComponent, View root,
      CardView cardFirst, CardView cardSecond, CardView cardThird, TextView labelFirst,
      TextView labelSecond, TextView labelThird) {
    // The 0 tells ViewDataBinding that this layout observes no local fields, so no onFieldChange
    // slots are reserved.
    super((Object) bindingComponent, root, 0);
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
  }

  @NonNull
  public static CardsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, so location_dialog is the only layout this class inflates; with
    // attachToRoot false the root only supplies layout params.
    return ViewDataBinding.<CardsBindingBase>inflateInternal(inflater, R.layout.location_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CardsBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent ViewGroup, so the inflated view is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<CardsBindingBase>inflateInternal(inflater, R.layout.location_dialog, null, false, component);
  }

  public static CardsBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardsBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from location_dialog; the layout id tells
    // ViewDataBinding which binding to build for it.
    return (CardsBindingBase) ViewDataBinding.bind(component, view, R.layout.location_dialog);
  }
}
