/*
 * Abstract binding for the service-contact layout R.layout.fragment_service_number. It holds the
 * layout's email, website and time rows, their texts, the service RecyclerView and the
 * ContactService last bound. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and uses the default binding
 * component when none is given. A subclass supplies setContactService and the code that writes the
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.drarotix.dealer.dashboard.data.dtos.ContactService;

public abstract class ContactDetailsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView emailText;

  public final LinearLayout emailLayout;

  public final LinearLayout websiteLayout;

  public final LinearLayout timeLayout;

  public final RecyclerView serviceRecyclerView;

  public final TextView serviceTimeText;

  public final TextView websiteText;

  /**
   * The ContactService last passed to setContactService; it may be null, and the subclass reads it
   * on each bind.
   */
  public ContactService mContactService;

  static {
    DEFAULT_VALUE = 0;
  }

  public ContactDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      TextView emailText, LinearLayout emailLayout,
      LinearLayout websiteLayout, LinearLayout timeLayout, RecyclerView serviceRecyclerView,
      TextView serviceTimeText, TextView websiteText) {
    // A local field count of 0 means no observable fields are tracked, so a ContactService whose
    // contents change is not redrawn until it is set again.
    super((Object) _bindingComponent, _root, 0);
    this.emailText = emailText;
    this.emailLayout = emailLayout;
    this.websiteLayout = websiteLayout;
    this.timeLayout = timeLayout;
    this.serviceRecyclerView = serviceRecyclerView;
    this.serviceTimeText = serviceTimeText;
    this.websiteText = websiteText;
  }

  public abstract void setContactService(ContactService contactService);

  @NonNull
  public static ContactDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_service_number and binds it; the component argument is passed through to
    // the binding adapters.
    return ViewDataBinding.<ContactDetailsBinding>inflateInternal(inflater, R.layout.fragment_service_number, root, attachToRoot, component);
  }

  @NonNull
  public static ContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the root view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ContactDetailsBinding>inflateInternal(inflater, R.layout.fragment_service_number, null, false, component);
  }

  public static ContactDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_service_number layout; the result is cast to this
    // binding type.
    return (ContactDetailsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_service_number);
  }
}
