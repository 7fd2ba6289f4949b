/*
 * Holds the two buttons of the dialog_password_options layout and offers static factories that
 * inflate or bind that layout through ViewDataBinding. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which take the component as an
 * Object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final Button btnLeft;
    public final Button btnRight;

    public ButtonPairBinding(DataBindingComponent bindingComponent, @NonNull View root, Button btnLeft, Button btnRight) {
        // Zero local field ids, so this layout observes no observable fields.
        super((Object) bindingComponent, root, DEFAULT_INDEX);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;

    }

  @NonNull
  public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ButtonPairBinding>inflateInternal(inflater, R.layout.dialog_password_options, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent for layout params and without attaching.
    return ViewDataBinding.<ButtonPairBinding>inflateInternal(inflater, R.layout.dialog_password_options, null, false, component);
  }

  public static ButtonPairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonPairBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_password_options instead of inflating a new one.
    return (ButtonPairBinding) ViewDataBinding.bind(component, view, R.layout.dialog_password_options);
  }
}
