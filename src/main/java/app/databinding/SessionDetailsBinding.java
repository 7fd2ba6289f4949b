/*
 * Abstract binding for the dealer session row R.layout.list_item_dealer_login. It exposes the
 * delete button and the device-name, date-time and current-session texts, together with the
 * SessionDetailsModel last bound. Every inflate and bind overload resolves through ViewDataBinding
 * with that layout id, and defaults to DataBindingUtil's default component. A subclass implements
 * setSessionDetails and writes the views.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.dashboard.data.dtos.SessionDetailsModel;

public abstract class SessionDetailsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final AppCompatButton deleteButton;

  public final TextView deviceNameText;

  public final TextView dateTimeText;

  public final TextView currentText;

  /**
   * The model last passed to setSessionDetails; it may be null, and the subclass then writes null
   * texts.
   */
  public SessionDetailsModel mSessionDetails;

  static {
    DEFAULT_VALUE = 0;
  }

  public SessionDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatButton deleteButton, TextView deviceNameText, TextView dateTimeText, TextView currentText) {
    // A local field count of 0 means changes inside the session model are not observed;
    // setSessionDetails has to be called again.
    super((Object) _bindingComponent, _root, 0);
    this.deleteButton = deleteButton;
    this.deviceNameText = deviceNameText;
    this.dateTimeText = dateTimeText;
    this.currentText = currentText;
  }

  public abstract void setSessionDetails(SessionDetailsModel sessionDetails);

  @NonNull
  public static SessionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_dealer_login; with attachToRoot true the row is added to root.
    return ViewDataBinding.<SessionDetailsBinding>inflateInternal(inflater, R.layout.list_item_dealer_login, root, attachToRoot, component);
  }

  @NonNull
  public static SessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the row gets no parent layout parameters.
    return ViewDataBinding.<SessionDetailsBinding>inflateInternal(inflater, R.layout.list_item_dealer_login, null, false, component);
  }

  public static SessionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_dealer_login layout; the result is cast to this
    // binding type.
    return (SessionDetailsBinding) ViewDataBinding.bind(component, view, R.layout.list_item_dealer_login);
  }
}
