/*
 * Abstract binding for the key list row R.layout.list_item_keys: one key-code TextView and the
 * KeyDetailModel last bound. The inflate and bind overloads all resolve through ViewDataBinding
 * with that layout id, and default to DataBindingUtil's default component. A subclass implements
 * setKeyDetail.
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

import in.drarotix.dealer.dashboard.data.dtos.KeyDetailModel;

public abstract class KeyDetailBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * The model last passed to setKeyDetail; it may be null, and the subclass then shows null text.
   */
  public KeyDetailModel mKeyDetail;

  public final TextView keyCodeText;

  static {
    DEFAULT_VALUE = 0;
  }

  public KeyDetailBinding(DataBindingComponent _bindingComponent, View _root,
      TextView keyCodeText) {
    // A local field count of 0 means changes inside the model are not observed; setKeyDetail has
    // to be called again.
    super((Object) _bindingComponent, _root, 0);
    this.keyCodeText = keyCodeText;
  }

  public abstract void setKeyDetail(KeyDetailModel keyDetail);

  @NonNull
  public static KeyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_keys; the component argument is passed through to the binding adapters.
    return ViewDataBinding.<KeyDetailBinding>inflateInternal(inflater, R.layout.list_item_keys, root, attachToRoot, component);
  }

  @NonNull
  public static KeyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the row gets no parent layout parameters.
    return ViewDataBinding.<KeyDetailBinding>inflateInternal(inflater, R.layout.list_item_keys, null, false, component);
  }

  public static KeyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_keys layout; the result is cast to this binding
    // type.
    return (KeyDetailBinding) ViewDataBinding.bind(component, view, R.layout.list_item_keys);
  }
}
