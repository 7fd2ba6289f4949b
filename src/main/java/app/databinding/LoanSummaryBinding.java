/*
 * Writes an InstallEmiSummary's loan amount, paid EMI count and balance into the three labels it
 * inherits from InstallEmiBinding. setSummary or setVariable with id 5 stores the summary, raises
 * bit 0x1 and requests a rebind; invalidateAll raises bit 0x2. executeBindings then takes a
 * snapshot and clears the bits under the lock, turns the three int fields into strings and sets
 * them on the labels. The views themselves come in through the constructor and are stored by the
 * parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.drarotix.dealer.R;

import app.userdetail.InstallEmiSummary;

public final class LoanSummaryBinding extends InstallEmiBinding {
  /**
   * Pairs each listed view id with a slot number from 4 to 13.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.my_toolbar, 4);
    sViewsWithIds.put(R.id.icon_back, 5);
    sViewsWithIds.put(R.id.cardView, 6);
    sViewsWithIds.put(R.id.recyInstallEmi, 7);
    sViewsWithIds.put(R.id.floatingActionButton, 8);
    sViewsWithIds.put(R.id.linlayLoanAndPaidEmi, 9);
    sViewsWithIds.put(R.id.lblLoanAmountIEA, 10);
    sViewsWithIds.put(R.id.lblPaidEmi, 11);
    sViewsWithIds.put(R.id.cardViewPaidEmiAndLoanAmount, 12);
    sViewsWithIds.put(R.id.lblBalanceAmountHint, 13);
  }

  public LoanSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      FloatingActionButton addInstallment, ImageView backIcon, TextView lblLoanAmount,
      TextView lblPaidEmiAndTotalEmi, TextView lblBalance, RecyclerView recyInstallEmi) {
    super(bindingComponent, root, addInstallment, backIcon, lblLoanAmount, lblPaidEmiAndTotalEmi, lblBalance, recyInstallEmi
        );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces a full rebind; executeBindings treats it the same as bit 0x1 through the
        // 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the id of the summary variable. Any other id is rejected with false, and a value that
    // is not an InstallEmiSummary fails at the cast.
    if (5 == variableId) {
      setSummary((InstallEmiSummary) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSummary(@Nullable InstallEmiSummary Summary) {
    // The summary is stored before the flag is set, so the rebind that follows reads the new
    // object.
    this.summary = Summary;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags together means that a setSummary call during binding
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InstallEmiSummary summary = this.summary;
    String summaryLoanAmountToString = null;
    String summaryPaidEmiToString = null;
    String summaryBalanceToString = null;

    if ((dirtyFlags & 0x3L) != 0) {
        int summaryLoanAmount = 0;
        int summaryPaidEmi = 0;
        int summaryBalance = 0;

        // A null summary leaves all three ints at 0, so every label shows "0". A summary with
        // loanAmount 50000, paidEmi 3 and balance 35000 shows "50000", "3" and "35000".
        if (summary != null) {
          // read summary.loanAmount
          summaryLoanAmount = summary.loanAmount;
          // read summary.paidEmi
          summaryPaidEmi = summary.paidEmi;
          // read summary.balance
          summaryBalance = summary.balance;
        }

        summaryLoanAmountToString = String.valueOf(summaryLoanAmount);
        summaryPaidEmiToString = String.valueOf(summaryPaidEmi);
        summaryBalanceToString = String.valueOf(summaryBalance);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.lblLoanAmount, summaryLoanAmountToString);
      // The paid EMI count goes to the view that the constructor received as
      // lblPaidEmiAndTotalEmi.
      TextViewBindingAdapter.setText(this.lblPaidEmi, summaryPaidEmiToString);
      TextViewBindingAdapter.setText(this.lblBalance, summaryBalanceToString);
    }
  }

  /**
   * Bit 0x1 means the summary changed and bit 0x2 means invalidate all; the field is guarded by
   * this.
   */
  public long mDirtyFlags;

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
