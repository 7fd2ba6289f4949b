/*
 * Declares the single title view of the list_item_brand layout and a nullable
 * BrandVideoDetailModel variable, whose setter is abstract and left to a subclass. The static
 * inflate and bind methods create or attach the binding; the overloads without a component
 * argument supply DataBindingUtil's default component before delegating to their deprecated twins.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.dashboard.data.dtos.BrandVideoDetailModel;

public abstract class BrandVideoDetailBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final TextView lblTitle;

  /**
   * Holds the model last passed to setBrandVideo; it is read by the subclass's executeBindings.
   */
  @Nullable
  public BrandVideoDetailModel brandVideo;

  public BrandVideoDetailBinding(DataBindingComponent component, View view,
      TextView lblTitle) {
    // A local field count of 0 means no observable fields are tracked for this binding.
    super((Object) component, view, 0);
    this.lblTitle = lblTitle;
  }

  public abstract void setBrandVideo(@Nullable BrandVideoDetailModel brandVideo);

  @NonNull
  public static BrandVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id list_item_brand tells ViewDataBinding which layout to inflate and which
    // binding type to build for it.
    return ViewDataBinding.<BrandVideoDetailBinding>inflateInternal(inflater, R.layout.list_item_brand, root, attachToRoot, component);
  }

  @NonNull
  public static BrandVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is not attached anywhere, so the caller must place its root view in a parent
    // itself.
    return ViewDataBinding.<BrandVideoDetailBinding>inflateInternal(inflater, R.layout.list_item_brand, null, false, component);
  }

  public static BrandVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrandVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from list_item_brand.
    return (BrandVideoDetailBinding) ViewDataBinding.bind(component, view, R.layout.list_item_brand);
  }
}
