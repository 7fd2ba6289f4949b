/*
 * Declares the typed view holder for the list_item_service_number layout: one text view, two image
 * views and the ContactServiceList value last set on it. A concrete subclass implements
 * setContactService and the view updates, while this class only keeps the views it is handed. The
 * inflate overloads build the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from that same layout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.dashboard.data.dtos.ContactServiceList;

public abstract class ContactServiceBinding extends ViewDataBinding {

    /**
     * Matches the 0 passed to the super constructor: this binding registers no observable local
     * fields.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final ImageView secondaryIcon;

    /**
     * Holds the last value given to setContactService, which the subclass reads when it writes the
     * views; it may be null.
     */
    public ContactServiceList mContactService;

    public ContactServiceBinding(DataBindingComponent _bindingComponent, View _root, TextView nameText, ImageView primaryIcon, ImageView secondaryIcon) {
        super((Object) _bindingComponent, _root, 0);
        this.nameText = nameText;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
    }

    public abstract void setContactService(@Nullable ContactServiceList contactService);

  @NonNull
  public static ContactServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactServiceBinding>inflateInternal(inflater, R.layout.list_item_service_number, root, attachToRoot, component);
  }

  @NonNull
  public static ContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the layout's root unattached, so layout params
    // that a parent would supply are not applied.
    return ViewDataBinding.<ContactServiceBinding>inflateInternal(inflater, R.layout.list_item_service_number, null, false, component);
  }

  public static ContactServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_service_number layout, or the cast of the returned
    // binding fails with ClassCastException.
    return (ContactServiceBinding) ViewDataBinding.bind(component, view, R.layout.list_item_service_number);
  }
}
