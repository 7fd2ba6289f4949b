/*
 * Holds the views of the create-loan layout as final fields, along with the LoanFormViewModel they
 * bind to. The views are ten EditTexts, two check boxes, a spinner, a button, four images, two
 * labels and two linear layouts. Subclasses implement setViewModel, and InverseTextListener reads
 * these fields and viewModel to write edits back into the model. All inflate and bind overloads
 * resolve to R.layout.fragment_create_loan and fill in the default binding component when none is
 * given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.customer.LoanFormViewModel;

public abstract class LoanFormBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final CheckBox checkBoxTwo;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final EditText fieldFive;

  @NonNull
  public final EditText fieldFour;

  @NonNull
  public final EditText fieldNine;

  @NonNull
  public final EditText fieldOne;

  @NonNull
  public final EditText fieldSeven;

  @NonNull
  public final EditText fieldSix;

  @NonNull
  public final EditText fieldTen;

  @NonNull
  public final EditText fieldThree;

  @NonNull
  public final EditText fieldTwo;

  @NonNull
  public final EditText fieldEight;

  @NonNull
  public final Spinner spinner;

  static {
    DEFAULT_VALUE = 0;
  }

  public LoanFormBindingBase(DataBindingComponent bindingComponent, View root,
      AppCompatButton button, CheckBox checkBoxOne, CheckBox checkBoxTwo, ImageView imageFour,
      ImageView imageOne, ImageView imageThree, ImageView imageTwo, TextView labelOne,
      LinearLayout layoutOne, LinearLayout layoutTwo, Spinner spinner, TextView labelTwo,
      EditText fieldOne, EditText fieldTwo, EditText fieldThree, EditText fieldFour,
      EditText fieldFive, EditText fieldSix, EditText fieldSeven, EditText fieldEight,
      EditText fieldNine, EditText fieldTen) {
    // 19 tells ViewDataBinding how many observable-field slots to reserve for the subclass's
    // onFieldChange.
    super((Object) bindingComponent, root, 19);
    this.button = button;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.labelOne = labelOne;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.labelTwo = labelTwo;
    this.fieldFive = fieldFive;
    this.fieldFour = fieldFour;
    this.fieldNine = fieldNine;
    this.fieldOne = fieldOne;
    this.fieldSeven = fieldSeven;
    this.fieldSix = fieldSix;
    this.fieldTen = fieldTen;
    this.fieldThree = fieldThree;
    this.fieldTwo = fieldTwo;
    this.fieldEight = fieldEight;
    this.spinner = spinner;
  }

  /**
   * May be null, in which case InverseTextListener drops each edit instead of storing it.
   */
  public LoanFormViewModel viewModel;

  /**
   * Takes a nullable model; InverseTextListener reads the viewModel field, not this setter.
   */
  public abstract void setViewModel(@Nullable LoanFormViewModel viewModel);

  @NonNull
  public static LoanFormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoanFormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument paths inflate fragment_create_loan; with attachToRoot false the view
    // stays detached while root still supplies layout params.
    return ViewDataBinding.<LoanFormBindingBase>inflateInternal(inflater, R.layout.fragment_create_loan, root, attachToRoot, component);
  }

  @NonNull
  public static LoanFormBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoanFormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent ViewGroup, so the root view gets no parent layout params.
    return ViewDataBinding.<LoanFormBindingBase>inflateInternal(inflater, R.layout.fragment_create_loan, null, false, component);
  }

  public static LoanFormBindingBase bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which the deprecated overload passes on to
    // ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoanFormBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_create_loan for this cast to hold.
    return (LoanFormBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_create_loan);
  }
}
