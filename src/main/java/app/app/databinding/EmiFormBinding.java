/*
 * Abstract binding for the fragment_create_installment layout that holds eight form views and a
 * LoanPaymentViewModel slot, while EmiFormBindingImpl supplies the binding logic. All static
 * inflate and bind methods go through ViewDataBinding with this layout id, which returns the
 * concrete binding for the layout. Callers therefore get an EmiFormBinding without naming the
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.userdetail.LoanPaymentViewModel;

public abstract class EmiFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final AppCompatButton btnCreateEmi;
    @NonNull
    public final ImageView iconBack;
    @NonNull
    public final Spinner spinPaymentMode;
    @NonNull
    public final EditText txtMobile;
    @NonNull
    public final EditText txtRemark;
    @NonNull
    public final ImageView screenShotView;
    @NonNull
    public final android.widget.TextView paymentStatus;
    @NonNull
    public final android.widget.TextView status;

    /**
     * Written by setViewModel in EmiFormBindingImpl and read there on each executeBindings pass.
     * Null is allowed and leaves the mobile field empty.
     */
    public LoanPaymentViewModel mViewModel;

    public EmiFormBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root, @NonNull
                          AppCompatButton btnCreateEmi, @NonNull
                          ImageView iconBack, @NonNull
                          Spinner spinPaymentMode, @NonNull
                          EditText txtMobile, @NonNull
                          EditText txtRemark, @NonNull
                          ImageView screenShotView, @NonNull
                          android.widget.TextView paymentStatus, @NonNull
                          android.widget.TextView status) {
        // The final argument is the number of observable fields the binding tracks. 1 matches the
        // single LiveData slot 0 that EmiFormBindingImpl registers for the view model's mobile
        // value.
        super((Object) _bindingComponent, _root, 1);
        this.btnCreateEmi = btnCreateEmi;
        this.iconBack = iconBack;
        this.spinPaymentMode = spinPaymentMode;
        this.txtMobile = txtMobile;
        this.txtRemark = txtRemark;
        this.screenShotView = screenShotView;
        this.paymentStatus = paymentStatus;
        this.status = status;
    }

    public abstract void setViewModel(@Nullable LoanPaymentViewModel viewModel);

  @NonNull
  public static EmiFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; with attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmiFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmiFormBinding>inflateInternal(inflater, R.layout.fragment_create_installment, root, attachToRoot, component);
  }

  @NonNull
  public static EmiFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmiFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<EmiFormBinding>inflateInternal(inflater, R.layout.fragment_create_installment, null, false, component);
  }

  public static EmiFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmiFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (EmiFormBinding) ViewDataBinding.bind(component, view, R.layout.fragment_create_installment);
  }
}
