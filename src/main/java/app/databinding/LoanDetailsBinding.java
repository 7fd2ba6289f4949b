/*
 * Binds a loan-detail screen to two variables, a LoanViewModel and a UserLoanModel, and also
 * observes the view model's errorLiveData. It refreshes only the views whose inputs changed.
 * setViewModel, setLoan, onFieldChange and invalidateAll each OR a bit into dirtyFlags, and each
 * path except onFieldChange then requests a rebind. executeBindings takes and clears those bits
 * under a lock, recomputes the display strings from the model values and then writes them to the
 * views. The errorLiveData pair is shown as two numbers, and 0 stands in for a missing pair or a
 * missing half of it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.j5_2;

import de.hdodenhof.circleimageview.CircleImageView;

import in.drarotix.dealer.R;
import in.drarotix.dealer.dashboard.data.dtos.UserLoanModel;

import app.userdetail.LoanViewModel;
import kotlin.Pair;

public final class LoanDetailsBinding extends LoanDetailsBindingBase {

  /**
   * Maps each listed view id to a slot number from 14 to 63.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Bits: 1 errorLiveData value, 2 viewModel, 4 loan, 8 invalidateAll; bits 0x10 to 0x80000 are
   * only set on the local copy in executeBindings, recording per loan field whether it was null
   * (lower bit of each pair) or present (upper bit).
   */
  public long dirtyFlags;

  static {
    viewsWithIds.put(R.id.material_tool_bar, 14);
    viewsWithIds.put(R.id.icon_back, 15);
    viewsWithIds.put(R.id.data_view_scr, 16);
    viewsWithIds.put(R.id.cardViewUserInfo, 17);
    viewsWithIds.put(R.id.iVUserProfileEdite, 18);
    viewsWithIds.put(R.id.lblFullName, 19);
    viewsWithIds.put(R.id.lblContactNumLoanViewForm, 20);
    viewsWithIds.put(R.id.imageView2, 21);
    viewsWithIds.put(R.id.lblLoanIdHint, 22);
    viewsWithIds.put(R.id.lblLoanId, 23);
    viewsWithIds.put(R.id.lblPhonLockStatusHint, 24);
    viewsWithIds.put(R.id.lblPhoneLockStatus, 25);
    viewsWithIds.put(R.id.imageView3, 26);
    viewsWithIds.put(R.id.cardViewDeviceDetails, 27);
    viewsWithIds.put(R.id.constraintLayoutDeviceDetails, 28);
    viewsWithIds.put(R.id.deviceDetails, 29);
    viewsWithIds.put(R.id.lblEMEINOHint, 30);
    viewsWithIds.put(R.id.lblEMEINO, 31);
    viewsWithIds.put(R.id.lblDEviceInfoHint, 32);
    viewsWithIds.put(R.id.lblDEviceInfo, 33);
    viewsWithIds.put(R.id.ivImeiNumber, 34);
    viewsWithIds.put(R.id.ivdeviceInfo, 35);
    viewsWithIds.put(R.id.cardViewLoanDetails, 36);
    viewsWithIds.put(R.id.constraintLayoutLoanDetails, 37);
    viewsWithIds.put(R.id.lblLoanDetailsHint, 38);
    viewsWithIds.put(R.id.btnEdit, 39);
    viewsWithIds.put(R.id.lblProductPriceHint, 40);
    viewsWithIds.put(R.id.lblDownPaymentHint, 41);
    viewsWithIds.put(R.id.lblNumOfEmiHint, 42);
    viewsWithIds.put(R.id.lblLoanAmountHint, 43);
    viewsWithIds.put(R.id.lblBalanceAmountHint, 44);
    viewsWithIds.put(R.id.ivBalanceAmount, 45);
    viewsWithIds.put(R.id.lblEmiDueAmountHint, 46);
    viewsWithIds.put(R.id.ivEmiDueAmt, 47);
    viewsWithIds.put(R.id.lblPenalAmtHint, 48);
    viewsWithIds.put(R.id.ivPenalty, 49);
    viewsWithIds.put(R.id.lblProcessingFeesHint, 50);
    viewsWithIds.put(R.id.ivProcessingFees, 51);
    viewsWithIds.put(R.id.lblTotalPaidEmiAmountHint, 52);
    viewsWithIds.put(R.id.lblEmiAmountHint, 53);
    viewsWithIds.put(R.id.viewLaonDetails, 54);
    viewsWithIds.put(R.id.ivProPrice, 55);
    viewsWithIds.put(R.id.ivEmiAMount, 56);
    viewsWithIds.put(R.id.ivdownPay, 57);
    viewsWithIds.put(R.id.ivNoe, 58);
    viewsWithIds.put(R.id.ivTotalPaidEmiAmount, 59);
    viewsWithIds.put(R.id.ivlblLoanAmount, 60);
    viewsWithIds.put(R.id.rvEmiManagment, 61);
    viewsWithIds.put(R.id.ivUserImage, 62);
    viewsWithIds.put(R.id.textView, 63);
  }

  @Override
  public final void setViewModel(@Nullable LoanViewModel viewModel) {
    // The field is set before the lock, so the next executeBindings pass reads the new model; bit
    // 2 triggers the errorLiveData branch.
    this.viewModel = viewModel;
    synchronized(this) {
      this.dirtyFlags |= 2L;
    }
    // 40 is the id setVariable maps to setViewModel; notifying it lets observers of this binding's
    // properties see the change.
    this.notifyPropertyChanged(40);

    // Defers the view update to a later executeBindings pass instead of updating now.
    super.requestRebind();
  }

  @Override
  public final void setLoan(@Nullable UserLoanModel loan) {
    this.loan = loan;
    synchronized(this) {
      // Bit 4 falls only in mask 0xc, so only the loan-derived views are refreshed.
      this.dirtyFlags |= 4L;
    }
    this.notifyPropertyChanged(41);

    super.requestRebind();
  }

  @Override
  public final void executeBindings() {

    long dirtyFlags;
    // Copying and zeroing under the same lock means a bit set while this pass runs is kept for the
    // next pass, not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    LoanViewModel viewModel = this.viewModel;

    UserLoanModel loan = this.loan;

    String downPaymentText = null;

    String secondValueText;

    String firstValueText;

    // 0xb: the view model or its pair live data changed
    if ((dirtyFlags & 0xbL) != 0L) {
        androidx.lifecycle.LiveData errorLiveData;
        if (viewModel != null) {
          errorLiveData = viewModel.errorLiveData;
        } else {
          errorLiveData = null;
        }
        // Keeps slot 0 watching the current model's errorLiveData and replaces the old
        // registration when the model changes or becomes null; a later value change comes back
        // through onFieldChange as bit 1.
        updateLiveDataRegistration(0, errorLiveData);

        Pair pair;
        if (errorLiveData != null) {
          // The value must be a Pair of Integers, or the casts below throw ClassCastException.
          pair = (Pair) errorLiveData.getValue();
        } else {
          pair = null;
        }
        Integer second;
        Integer first;
        if (pair != null) {
          second = (Integer) pair.getSecond();
          first = (Integer) pair.getFirst();
        } else {
          first = null;
          second = null;
        }
        // safeUnbox turns a null Integer into 0, so with no pair both views show "0"; for example,
        // a pair (3, 5) shows 3 in firstValueView and 5 in secondValueView.
        int secondValue = ViewDataBinding.safeUnbox(second);
        int firstValue = ViewDataBinding.safeUnbox(first);
        secondValueText = String.valueOf(secondValue);
        firstValueText = String.valueOf(firstValue);
    } else {
        firstValueText = null;
        secondValueText = null;
    }

    // Mask 0xc is set by setLoan (4) or invalidateAll (8).
    long loanFlags = dirtyFlags & 0xcL;
    Object processingFees;
    String productPrice;
    Integer downPayment;
    Integer loanAmount;
    Integer actualEmi;
    String dueAmount;
    String penaltyAmount;
    String aadharFrontImage;
    int hasProcessingFees;
    int hasProductPrice;
    int hasNoOfEmi;
    int hasDownPayment;
    int hasLoanAmount;
    int hasActualEmi;
    int hasDueAmount;
    int hasPenaltyAmount;
    String aadharBackImage;
    String userImage;
    Integer noOfEmi;
    if (loanFlags != 0L) {
        // With a null loan every derived value stays null, so each loan text below takes its
        // missing-value text and the three j5_2 calls get null.
        if (loan != null) {
          processingFees = loan.getProessingFees();
          productPrice = loan.getProductPrice();
          userImage = loan.getUserImage();
          noOfEmi = loan.getNoOfEmi();
          downPayment = loan.getDownPayment();
          loanAmount = loan.getLoanAmount();
          actualEmi = loan.getActualEMI();
          dueAmount = loan.getDueAmount();
          penaltyAmount = loan.getPenaltyAmount();
          aadharBackImage = loan.getAadharbackImage();
          aadharFrontImage = loan.getAadharFrontImage();
        } else {
          aadharFrontImage = null;
          processingFees = null;
          productPrice = null;
          userImage = null;
          noOfEmi = null;
          downPayment = null;
          loanAmount = null;
          actualEmi = null;
          dueAmount = null;
          penaltyAmount = null;
          aadharBackImage = null;
        }

        hasProcessingFees = processingFees != null ? 1 : 0;
        hasProductPrice = productPrice != null ? 1 : 0;
        hasNoOfEmi = noOfEmi != null ? 1 : 0;
        hasDownPayment = downPayment != null ? 1 : 0;
        hasLoanAmount = loanAmount != null ? 1 : 0;
        hasActualEmi = actualEmi != null ? 1 : 0;
        hasDueAmount = dueAmount != null ? 1 : 0;
        hasPenaltyAmount = penaltyAmount != null ? 1 : 0;

        // These checks always pass inside this branch, since loanFlags is non-zero and no step
        // clears bits 4 or 8; each records one presence bit per field for the conversions further
        // down.
        if (loanFlags != 0L) {
          dirtyFlags |= hasProcessingFees != 0 ? 0x8000L : 0x4000L;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
          dirtyFlags |= hasProductPrice != 0 ? 0x80000L : 0x40000L;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
          if (hasNoOfEmi != 0) {
            // Example: noOfEmi 12 sets 0x800, so noOfEmiValue below becomes "12"; a null noOfEmi
            // sets 0x400 instead, and the value is never unboxed.
            dirtyFlags |= 0x800L;
          }
          else {
            dirtyFlags |= 0x400L;
          }
        }
        if ((dirtyFlags & 0xcL) != 0L) {
          if (hasDownPayment != 0) {
            dirtyFlags |= 0x200L;
          }
          else {
            dirtyFlags |= 0x100L;
          }
        }
        if ((dirtyFlags & 0xcL) != 0L) {
          if (hasLoanAmount != 0) {
            dirtyFlags |= 0x2000L;
          }
          else {
            dirtyFlags |= 0x1000L;
          }
        }
        if ((dirtyFlags & 0xcL) != 0L) {
          if (hasActualEmi != 0) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }
        if ((dirtyFlags & 0xcL) != 0L) {
          dirtyFlags |= hasDueAmount != 0 ? 0x80L : 0x40L;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
          dirtyFlags |= hasPenaltyAmount != 0 ? 0x20000L : 0x10000L;
        }
    } else {
        hasPenaltyAmount = 0;
        hasDueAmount = 0;
        hasProcessingFees = 0;
        hasProductPrice = 0;
        hasNoOfEmi = 0;
        hasDownPayment = 0;
        hasLoanAmount = 0;
        hasActualEmi = 0;
        userImage = null;
        noOfEmi = null;
        aadharFrontImage = null;
        aadharBackImage = null;
        processingFees = null;
        productPrice = null;
        downPayment = null;
        loanAmount = null;
        actualEmi = null;
        dueAmount = null;
        penaltyAmount = null;
    }

    long loanBindFlags = 0xcL & dirtyFlags;
    String processingFeesText;
    String productPriceText;
    String dueAmountText;
    String penaltyAmountText;
    // Missing loan values are shown as "N/A"
    if (loanBindFlags != 0L) {
        dueAmountText = hasDueAmount == 0 ? "N/A" : dueAmount;
        penaltyAmountText = hasPenaltyAmount == 0 ? "N/A" : penaltyAmount;
        productPriceText = hasProductPrice == 0 ? "N/A" : productPrice;
        // String.valueOf because processingFees is an Object; it yields either the fallback text
        // or the object's string form.
        processingFeesText = String.valueOf(hasProcessingFees == 0 ? "N/A" : processingFees);
    } else {
        processingFeesText = null;
        productPriceText = null;
        dueAmountText = null;
        penaltyAmountText = null;
    }

    // Each value is converted only when its presence bit is set, so a null Integer is never turned
    // into text here.
    String noOfEmiValue = (dirtyFlags & 0x800L) != 0L ? String.valueOf(ViewDataBinding.safeUnbox(noOfEmi)) : null;
    String actualEmiValue = (0x20L & dirtyFlags) != 0L ? String.valueOf(ViewDataBinding.safeUnbox(actualEmi)) : null;
    String downPaymentValue = (dirtyFlags & 0x200L) != 0L ? String.valueOf(ViewDataBinding.safeUnbox(downPayment)) : null;
    String loanAmountValue = (dirtyFlags & 0x2000L) != 0L ? String.valueOf(ViewDataBinding.safeUnbox(loanAmount)) : null;
    String noOfEmiText;
    String actualEmiText;
    String loanAmountText;
    if (loanBindFlags != 0L) {
        noOfEmiText = hasNoOfEmi == 0 ? "N/A" : noOfEmiValue;
        actualEmiText = hasActualEmi != 0 ? actualEmiValue : "N/A";
        // downPaymentText was set to null at its declaration, so it needs no assignment in the
        // else branch.
        downPaymentText = hasDownPayment != 0 ? downPaymentValue : "N/A";
        loanAmountText = hasLoanAmount != 0 ? loanAmountValue : "N/A";
    } else {
        noOfEmiText = null;
        actualEmiText = null;
        loanAmountText = null;
    }

    if (loanBindFlags != 0L) {
        // The three j5_2 calls and eight texts run only when the loan changed or a full refresh is
        // due, leaving these views untouched for updates that touch only the view model.
        j5_2.q(this.holdDischargeButton, userImage);
        j5_2.u(this.changePasswordButton, aadharBackImage);
        j5_2.u(this.removeAccountButton, aadharFrontImage);
        TextViewBindingAdapter.setText(this.downPaymentView, downPaymentText);
        TextViewBindingAdapter.setText(this.dueAmountView, dueAmountText);
        TextViewBindingAdapter.setText(this.emiAmountView, actualEmiText);
        TextViewBindingAdapter.setText(this.loanAmountView, loanAmountText);
        TextViewBindingAdapter.setText(this.noOfEmiView, noOfEmiText);
        TextViewBindingAdapter.setText(this.penaltyAmountView, penaltyAmountText);
        TextViewBindingAdapter.setText(this.processingFeesView, processingFeesText);
        TextViewBindingAdapter.setText(this.productPriceView, productPriceText);
    }
    // Reuses the 0xb mask from above, so these two views change only with the view model, its pair
    // or a full refresh.
    if ((dirtyFlags & 0xbL) != 0L) {
        TextViewBindingAdapter.setText(this.secondValueView, secondValueText);
        TextViewBindingAdapter.setText(this.firstValueView, firstValueText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 8 is the only starting bit and lies in both masks 0xb and 0xc, so the next pass rebuilds
      // every bound view.
      this.dirtyFlags = 8L;
    }
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, errorLiveData, is observed; any other slot is ignored.
    if (localFieldId != 0) {
      return false;
    }
    androidx.lifecycle.LiveData errorLiveData = (androidx.lifecycle.LiveData) object;
    // fieldId 0 is a change of the LiveData's value; it sets bit 1 and returns true so that
    // ViewDataBinding requests a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 40 and 41 match the notifyPropertyChanged calls in setViewModel and setLoan; any other
    // id returns false and nothing is stored.
    if (40 == variableId) {
      setViewModel((LoanViewModel) variable);
    }
    else if (41 == variableId) {
      setLoan((UserLoanModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Views are passed on in the order the base class stores them; firstValueView and
   * secondValueView show the pair, and the named amount views show loan values.
   */
  public LoanDetailsBinding(DataBindingComponent bindingComponent, View root, AppCompatButton button,
      CircleImageView userImageView, ImageView imageView, ImageView aadharBackImageView,
      ImageView aadharFrontImageView, TextView secondValueView, TextView textView1, TextView textView2,
      TextView downPaymentView, TextView dueAmountView, TextView textView3, TextView emiAmountView,
      TextView textView4, TextView loanAmountView, TextView textView5, TextView noOfEmiView,
      TextView penaltyAmountView, TextView textView6, TextView processingFeesView,
      TextView productPriceView, TextView firstValueView, RecyclerView recyclerView) {
    super(bindingComponent, root, button, userImageView, imageView, aadharBackImageView, aadharFrontImageView,
        secondValueView, textView1, textView2, downPaymentView, dueAmountView, textView3, emiAmountView,
        textView4, loanAmountView, textView5, noOfEmiView, penaltyAmountView, textView6, processingFeesView,
        productPriceView, firstValueView, recyclerView);
  }

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
