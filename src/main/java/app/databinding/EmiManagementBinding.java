/*
 * Abstract binding for the EMI row layout R.layout.emi_managment_layout. It holds the mark-as-paid
 * button, the amount, due date, paid date, number and status texts, the status container and the
 * EmiManagementModel last bound. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with that layout id, and falls back to the default
 * binding component. A subclass implements setEmiManagement and the view updates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.user_details_e_one.data.dtos.EmiManagementModel;

public abstract class EmiManagementBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * The model last passed to setEmiManagement; it may be null, and the subclass then binds default
   * values.
   */
  public EmiManagementModel mEmiManagement;

  public final ImageButton markAsPaidButton;

  public final TextView emiAmountText;

  public final TextView emiDateText;

  public final TextView paidDateText;

  public final TextView emiNumberText;

  public final TextView statusText;

  public final LinearLayout statusLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public EmiManagementBinding(DataBindingComponent _bindingComponent, View _root,
      ImageButton markAsPaidButton, TextView emiAmountText,
      TextView emiDateText, TextView paidDateText, TextView emiNumberText, TextView statusText,
      LinearLayout statusLayout) {
    // A local field count of 0 means changes inside the model are not observed; setEmiManagement
    // has to be called again to redraw.
    super((Object) _bindingComponent, _root, 0);
    this.markAsPaidButton = markAsPaidButton;
    this.emiAmountText = emiAmountText;
    this.emiDateText = emiDateText;
    this.paidDateText = paidDateText;
    this.emiNumberText = emiNumberText;
    this.statusText = statusText;
    this.statusLayout = statusLayout;
  }

  public abstract void setEmiManagement(EmiManagementModel emiManagement);

  @NonNull
  public static EmiManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmiManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates emi_managment_layout and binds it; with attachToRoot true the row is added to root.
    return ViewDataBinding.<EmiManagementBinding>inflateInternal(inflater, R.layout.emi_managment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmiManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmiManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the row gets no parent layout parameters.
    return ViewDataBinding.<EmiManagementBinding>inflateInternal(inflater, R.layout.emi_managment_layout, null, false, component);
  }

  public static EmiManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmiManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an emi_managment_layout; the result is cast to this binding
    // type.
    return (EmiManagementBinding) ViewDataBinding.bind(component, view, R.layout.emi_managment_layout);
  }
}
