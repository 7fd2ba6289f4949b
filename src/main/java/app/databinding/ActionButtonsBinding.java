/*
 * Declares the button, layout and label views of the custom_dialog_phone_operation layout,
 * together with six nullable text variables whose setters are abstract and left to a subclass.
 * Callers obtain an instance through the static inflate or bind methods. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to its deprecated
 * twin, which hands the layout id to ViewDataBinding. The constructor only stores the views it
 * receives and observes no fields of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below; nothing in this class reads it.
   */
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final AppCompatButton btnFirst;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final AppCompatButton btnSecond;

  @NonNull
  public final AppCompatButton btnThird;

  @NonNull
  public final TextView lblFirst;

  @NonNull
  public final TextView lblSecond;

  @NonNull
  public final AppCompatButton btnFourth;

  /**
   * Holds the value last passed to setTextOne; the abstract setters for all six text fields are
   * the route by which subclasses fill them in and trigger a rebind.
   */
  @Nullable
  public String textOne;

  @Nullable
  public String textTwo;

  @Nullable
  public String textThree;

  @Nullable
  public String textFour;

  @Nullable
  public String textFive;

  @Nullable
  public String textSix;

  public ActionButtonsBinding(DataBindingComponent component, View view,
      AppCompatButton btnFirst, LinearLayout layoutFirst, LinearLayout layoutSecond,
      AppCompatButton btnSecond, AppCompatButton btnThird, TextView lblFirst, TextView lblSecond,
      AppCompatButton btnFourth) {
    // Passes a local field count of 0, so the base class keeps no listener slots for observable
    // fields in this binding.
    super((Object) component, view, 0);
    this.btnFirst = btnFirst;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.lblFirst = lblFirst;
    this.lblSecond = lblSecond;
    this.btnFourth = btnFourth;
  }

  public abstract void setTextOne(@Nullable String textOne);

  public abstract void setTextTwo(@Nullable String textTwo);

  public abstract void setTextThree(@Nullable String textThree);

  public abstract void setTextFour(@Nullable String textFour);

  public abstract void setTextFive(@Nullable String textFive);

  public abstract void setTextSix(@Nullable String textSix);

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of concrete binding class are left to ViewDataBinding, keyed by the
    // layout id.
    return ViewDataBinding.<ActionButtonsBinding>inflateInternal(inflater, R.layout.custom_dialog_phone_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must add the returned binding's root to a
    // container itself.
    return ViewDataBinding.<ActionButtonsBinding>inflateInternal(inflater, R.layout.custom_dialog_phone_operation, null, false, component);
  }

  public static ActionButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from custom_dialog_phone_operation, so that the
    // binding built for it is of this type.
    return (ActionButtonsBinding) ViewDataBinding.bind(component, view, R.layout.custom_dialog_phone_operation);
  }
}
