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
 * the two variables, viewModel and loan. LoanDetailsBinding is its implementation.
 */
public abstract class LoanDetailsBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CircleImageView userImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView aadharBackImageView;

  @NonNull
  public final ImageView aadharFrontImageView;

  @NonNull
  public final TextView secondValueView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView downPaymentView;

  @NonNull
  public final TextView dueAmountView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView emiAmountView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView loanAmountView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView noOfEmiView;

  @NonNull
  public final TextView penaltyAmountView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView processingFeesView;

  @NonNull
  public final TextView productPriceView;

  @NonNull
  public final TextView firstValueView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected LoanViewModel viewModel;

  @Bindable
  protected UserLoanModel loan;

  protected LoanDetailsBindingBase(Object _bindingComponent, View _root,
      AppCompatButton button,
      CircleImageView userImageView,
      ImageView imageView,
      ImageView aadharBackImageView,
      ImageView aadharFrontImageView,
      TextView secondValueView,
      TextView textView1,
      TextView textView2,
      TextView downPaymentView,
      TextView dueAmountView,
      TextView textView3,
      TextView emiAmountView,
      TextView textView4,
      TextView loanAmountView,
      TextView textView5,
      TextView noOfEmiView,
      TextView penaltyAmountView,
      TextView textView6,
      TextView processingFeesView,
      TextView productPriceView,
      TextView firstValueView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 1);
    this.button = button;
    this.userImageView = userImageView;
    this.imageView = imageView;
    this.aadharBackImageView = aadharBackImageView;
    this.aadharFrontImageView = aadharFrontImageView;
    this.secondValueView = secondValueView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.downPaymentView = downPaymentView;
    this.dueAmountView = dueAmountView;
    this.textView3 = textView3;
    this.emiAmountView = emiAmountView;
    this.textView4 = textView4;
    this.loanAmountView = loanAmountView;
    this.textView5 = textView5;
    this.noOfEmiView = noOfEmiView;
    this.penaltyAmountView = penaltyAmountView;
    this.textView6 = textView6;
    this.processingFeesView = processingFeesView;
    this.productPriceView = productPriceView;
    this.firstValueView = firstValueView;
    this.recyclerView = recyclerView;
  }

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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoanDetailsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoanDetailsBindingBase>inflateInternal(inflater, R.layout.fragment_user_details_form, root, attachToRoot, component);
  }

  @NonNull
  public static LoanDetailsBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoanDetailsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoanDetailsBindingBase>inflateInternal(inflater, R.layout.fragment_user_details_form, null, false, component);
  }

  public static LoanDetailsBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoanDetailsBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (LoanDetailsBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_user_details_form);
  }
}
