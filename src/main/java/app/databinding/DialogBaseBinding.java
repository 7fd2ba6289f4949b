/*
 * Abstract base for bindings of the R.layout.dilog_user_details layout. The constructor passes the
 * component, root view and local field count straight to ViewDataBinding. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id, and uses
 * DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {

  public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    // The subclass chooses the local field count; AddDialogBinding, for one, observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged; with attachToRoot true the inflated view is added
    // to root.
    return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater, R.layout.dilog_user_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the root view gets no parent layout parameters.
    return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater, R.layout.dilog_user_details, null, false, component);
  }

  public static DialogBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dilog_user_details layout; the result is cast to this base
    // type.
    return (DialogBaseBinding) ViewDataBinding.bind(component, view, R.layout.dilog_user_details);
  }
}
