/*
 * Declares the views of the fragment_send_ads layout together with a bindable DealerViewModel, and
 * provides static factories that inflate or bind that layout. A subclass implements setViewModel
 * to store the model and schedule a rebind. Unlike the other abstract bindings here, it asks the
 * superclass to track two local field ids. Default-component overloads pass
 * DataBindingUtil.getDefaultComponent() to deprecated ones that take the component as an Object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.customer.DealerViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final ConstraintLayout clRoot;
    public final EditText edtInput;
    public final ImageView ivAction;
    public final ImageView ivBack;
    public final ImageView ivIcon;
    public final LinearLayout llHeader;
    public final LinearLayout llRoot;
    /**
     * Set through setViewModel so the subclass can mark it dirty; may be null.
     */
    @Bindable
    public DealerViewModel viewModel;

    /**
     * Parameter order differs from field order, so subclasses must pass views in this
     * constructor's order.
     */
    public ViewModelBinding(DataBindingComponent bindingComponent, @NonNull View root, LinearLayout llRoot, ImageView ivBack, LinearLayout llHeader, ImageView ivAction, ImageView ivIcon, EditText edtInput, ConstraintLayout clRoot) {
        // two observable fields are tracked by this layout
        super((Object) bindingComponent, root, 2);
        this.llRoot = llRoot;
        this.ivBack = ivBack;
        this.llHeader = llHeader;
        this.ivAction = ivAction;
        this.ivIcon = ivIcon;
        this.edtInput = edtInput;
        this.clRoot = clRoot;

    }

    /**
     * Implementations store the model and request a rebind.
     */
    public abstract void setViewModel(@Nullable DealerViewModel viewModel);

  @NonNull
  public static ViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<ViewModelBinding>inflateInternal(inflater, R.layout.fragment_send_ads, root, attachToRoot, component);
  }

  @NonNull
  public static ViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewModelBinding>inflateInternal(inflater, R.layout.fragment_send_ads, null, false, component);
  }

  public static ViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewModelBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_send_ads.
    return (ViewModelBinding) ViewDataBinding.bind(component, view, R.layout.fragment_send_ads);
  }
}
