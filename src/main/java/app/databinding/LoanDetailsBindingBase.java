/*
 * Declares the views and variables of the user details form binding. Each view is a final field
 * set once in the constructor. The two bindable variables are read through plain getters and
 * written only through the abstract setters the implementation supplies. The static inflate and
 * bind methods are the ways in: each resolves through ViewDataBinding with
 * R.layout.fragment_user_details_form, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;
import in.drarotix.dealer.R;
import in.drarotix.dealer.dashboard.data.dtos.UserLoanModel;
import app.userdetail.LoanViewModel;

/**
 * The base the data-binding compiler writes for fragment_user_details_form: the bound views and
 * the two variables, viewModel and loan. LoanDetailsBinding is its implementation. The views go by
 * the names UserDetailsFormFragment gives them: userDetailsButton is the back icon,
 * loanDetailsButton the loan's edit button, holdDischargeButton, changePasswordButton and
 * removeAccountButton the user's photo and the Aadhaar back and front images (tapped to show them
 * full size); nameText, phoneText, loanIdText, authenticationStatusText, imeiText and
 * userAgentText the user's and the device's details; emiRecyclerView the EMI schedule.
 */
public abstract class LoanDetailsBindingBase extends ViewDataBinding {
  /**
   * The views are public and final, so screens reach them directly and they never change after
   * construction; the constructor stores whatever it is given, and the annotation alone does not
   * check it.
   */
  @NonNull
  public final AppCompatButton loanDetailsButton;

  @NonNull
  public final CircleImageView holdDischargeButton;

  @NonNull
  public final ImageView userDetailsButton;

  @NonNull
  public final ImageView changePasswordButton;

  @NonNull
  public final ImageView removeAccountButton;

  @NonNull
  public final TextView secondValueView;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView userAgentText;

  @NonNull
  public final TextView downPaymentView;

  @NonNull
  public final TextView dueAmountView;

  @NonNull
  public final TextView imeiText;

  @NonNull
  public final TextView emiAmountView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView loanAmountView;

  @NonNull
  public final TextView loanIdText;

  @NonNull
  public final TextView noOfEmiView;

  @NonNull
  public final TextView penaltyAmountView;

  @NonNull
  public final TextView authenticationStatusText;

  @NonNull
  public final TextView processingFeesView;

  @NonNull
  public final TextView productPriceView;

  @NonNull
  public final TextView firstValueView;

  @NonNull
  public final RecyclerView emiRecyclerView;

  @Bindable
  protected LoanViewModel viewModel;

  @Bindable
  protected UserLoanModel loan;

  protected LoanDetailsBindingBase(Object _bindingComponent, View _root,
      AppCompatButton loanDetailsButton,
      CircleImageView holdDischargeButton,
      ImageView userDetailsButton,
      ImageView changePasswordButton,
      ImageView removeAccountButton,
      TextView secondValueView,
      TextView phoneText,
      TextView userAgentText,
      TextView downPaymentView,
      TextView dueAmountView,
      TextView imeiText,
      TextView emiAmountView,
      TextView nameText,
      TextView loanAmountView,
      TextView loanIdText,
      TextView noOfEmiView,
      TextView penaltyAmountView,
      TextView authenticationStatusText,
      TextView processingFeesView,
      TextView productPriceView,
      TextView firstValueView,
      RecyclerView emiRecyclerView) {
    // The last argument is the number of observable local fields the base class tracks, here one.
    super(_bindingComponent, _root, 1);
    this.loanDetailsButton = loanDetailsButton;
    this.holdDischargeButton = holdDischargeButton;
    this.userDetailsButton = userDetailsButton;
    this.changePasswordButton = changePasswordButton;
    this.removeAccountButton = removeAccountButton;
    this.secondValueView = secondValueView;
    this.phoneText = phoneText;
    this.userAgentText = userAgentText;
    this.downPaymentView = downPaymentView;
    this.dueAmountView = dueAmountView;
    this.imeiText = imeiText;
    this.emiAmountView = emiAmountView;
    this.nameText = nameText;
    this.loanAmountView = loanAmountView;
    this.loanIdText = loanIdText;
    this.noOfEmiView = noOfEmiView;
    this.penaltyAmountView = penaltyAmountView;
    this.authenticationStatusText = authenticationStatusText;
    this.processingFeesView = processingFeesView;
    this.productPriceView = productPriceView;
    this.firstValueView = firstValueView;
    this.emiRecyclerView = emiRecyclerView;
  }

  /**
   * Abstract so the implementation can store the model, mark it dirty and schedule a rebind; the
   * getter below just reads the stored field.
   */
  public abstract void setViewModel(@Nullable LoanViewModel viewModel);

  @Nullable
  public LoanViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setLoan(@Nullable UserLoanModel loan);

  @Nullable
  public UserLoanModel getLoan() {
    return loan;
  }

  @NonNull
  public static LoanDetailsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoanDetailsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_user_details_form with root as parent, attaches it only
    // when attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<LoanDetailsBindingBase>inflateInternal(inflater, R.layout.fragment_user_details_form, root, attachToRoot, component);
  }

  @NonNull
  public static LoanDetailsBindingBase inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is not attached, and its root view gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoanDetailsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoanDetailsBindingBase>inflateInternal(inflater, R.layout.fragment_user_details_form, null, false, component);
  }

  public static LoanDetailsBindingBase bind(@NonNull View view) {
    // Binds a view already inflated from fragment_user_details_form; the cast relies on the mapper
    // returning this type for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoanDetailsBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (LoanDetailsBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_user_details_form);
  }
}
