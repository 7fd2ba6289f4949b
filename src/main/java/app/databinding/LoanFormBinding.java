/*
 * Declares the views of the add_customer form: a submit button, back and close icons, title and
 * subtitle labels, an agreement checkbox, seven text inputs, two icons and a footer label. It also
 * declares two nullable variables, a mobile number string and an AddCustomerViewModel, whose
 * setters are abstract and are implemented by a subclass. The constructor stores all sixteen views
 * and reserves nine observable-field slots in the base class for that subclass to use. Callers
 * obtain instances through the static inflate and bind methods, which route through
 * DataBindingUtil's default component unless a component is passed explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.customer.AddCustomerViewModel;

public abstract class LoanFormBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblSubtitle;

  @NonNull
  public final CheckBox chkAgree;

  /**
   * The seven input fields are named only by position; go by the add_customer layout to see which
   * field each one holds.
   */
  @NonNull
  public final TextInputEditText etFirstField;

  @NonNull
  public final TextInputEditText etSecondField;

  @NonNull
  public final TextInputEditText etThirdField;

  @NonNull
  public final TextInputEditText etFourthField;

  @NonNull
  public final TextInputEditText etFifthField;

  @NonNull
  public final TextInputEditText etSixthField;

  @NonNull
  public final TextInputEditText etSeventhField;

  @NonNull
  public final ImageView ivIconOne;

  @NonNull
  public final ImageView ivIconTwo;

  @NonNull
  public final TextView lblFooter;

  /**
   * Mobile number last given to setMobileNumber; it is read by the subclass when it binds.
   */
  @Nullable
  public String mobileNumber;

  /**
   * View model last given to setSummaryData; any observable members of it are watched through the
   * nine slots reserved in the constructor.
   */
  @Nullable
  public AddCustomerViewModel summaryData;

  public LoanFormBinding(DataBindingComponent component, View view,
      AppCompatButton btnSubmit, ImageView ivBack, ImageView ivClose, TextView lblTitle,
      TextView lblSubtitle, CheckBox chkAgree, TextInputEditText etFirstField,
      TextInputEditText etSecondField, TextInputEditText etThirdField,
      TextInputEditText etFourthField, TextInputEditText etFifthField,
      TextInputEditText etSixthField, TextInputEditText etSeventhField, ImageView ivIconOne,
      ImageView ivIconTwo, TextView lblFooter) {
    // The 9 is the base class's count of locally observed fields. It sizes the listener array that
    // the subclass registers observables into, so it must match the number of observable
    // expressions that subclass tracks.
    super((Object) component, view, 9);
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.lblTitle = lblTitle;
    this.lblSubtitle = lblSubtitle;
    this.chkAgree = chkAgree;
    this.etFirstField = etFirstField;
    this.etSecondField = etSecondField;
    this.etThirdField = etThirdField;
    this.etFourthField = etFourthField;
    this.etFifthField = etFifthField;
    this.etSixthField = etSixthField;
    this.etSeventhField = etSeventhField;
    this.ivIconOne = ivIconOne;
    this.ivIconTwo = ivIconTwo;
    this.lblFooter = lblFooter;
  }

  /**
   * Both setters are abstract so that the subclass can raise its own dirty bits and request a
   * rebind.
   */
  public abstract void setMobileNumber(@Nullable String mobileNumber);

  public abstract void setSummaryData(@Nullable AddCustomerViewModel summaryData);

  @NonNull
  public static LoanFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoanFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // add_customer is the layout id that ViewDataBinding inflates and maps to the concrete
    // binding.
    return ViewDataBinding.<LoanFormBinding>inflateInternal(inflater, R.layout.add_customer, root, attachToRoot, component);
  }

  @NonNull
  public static LoanFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoanFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout parameters from a container are not applied and the
    // caller attaches the root.
    return ViewDataBinding.<LoanFormBinding>inflateInternal(inflater, R.layout.add_customer, null, false, component);
  }

  public static LoanFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoanFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from add_customer.
    return (LoanFormBinding) ViewDataBinding.bind(component, view, R.layout.add_customer);
  }
}
