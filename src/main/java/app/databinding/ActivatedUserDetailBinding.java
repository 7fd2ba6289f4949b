/*
 * Binds an ActivatedUserDetailModel to four text views of the activated-user card. setUser or
 * setVariable stores the model and raises a dirty bit, then requests a rebind. executeBindings
 * later takes a snapshot of the bits and the model and writes name, EMI amount, first EMI date and
 * phone into the views. The dirty bits in mDirtyFlags are shared between those calls, and every
 * access to them is guarded by the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.internal.measurement.j5_2;

import in.drarotix.dealer.R;
import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel;

public final class ActivatedUserDetailBinding extends ActivatedUserCardBinding {
  /**
   * Pairs each listed view id with a slot number from 5 to 12; this class never consults the table
   * itself.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cardViewEmiDuAlert, 5);
    sViewsWithIds.put(R.id.constraintLayoutDeviceDetails, 6);
    sViewsWithIds.put(R.id.lblUserNameHintEMIDA, 7);
    sViewsWithIds.put(R.id.lblEmiAmountEMIDA, 8);
    sViewsWithIds.put(R.id.ivUserContact, 9);
    sViewsWithIds.put(R.id.lblContactNumHint, 10);
    sViewsWithIds.put(R.id.ivUserIcon, 11);
    sViewsWithIds.put(R.id.ivEmiAmount, 12);
  }

  public ActivatedUserDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      CardView allContainer, TextView nameText, TextView emiText,
      TextView dateText, TextView statusText) {
    super(bindingComponent, root, allContainer, nameText, emiText, dateText, statusText
        );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for "rebind everything". executeBindings tests the mask 0x3, so this bit
        // alone makes it rewrite all four views even when no user has been set.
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
    // Variable id 20 is the user. Any other id returns false, which tells the caller this binding
    // did not accept it.
    if (20 == variableId) {
      setUser((ActivatedUserDetailModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setUser(@Nullable ActivatedUserDetailModel User) {
    // The field is stored before the flag is raised, so any rebind that sees bit 0x1 also sees the
    // new model.
    this.user = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step, so a setter that runs while the views
    // are being written raises fresh bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ActivatedUserDetailModel user = this.user;

    long dirtyFlagsForDataUserUserFirstEmiDateUserPhoneUserActualEmi = (dirtyFlags & 0x3L);
    String dataUserUserFirstEmiDateUserPhoneUserActualEmi = null;
    String userName = null;
    java.lang.Long userActualEmi = null;
    String dataUserUserFirstEmiDate = null;
    String dataUserUserPhone = null;

    // With a null user, every string stays null except the EMI string. safeUnbox turns the null
    // Long into 0, so emiText shows "0"; an actual EMI of 1500 shows "1500".
    if (dirtyFlagsForDataUserUserFirstEmiDateUserPhoneUserActualEmi != 0) {
          // read user.getName()
          userName = user != null ? user.getName() : null;
          // read user.getFirstEmiDate()
          dataUserUserFirstEmiDate = user != null ? user.getFirstEmiDate() : null;
          // read user.getPhone()
          dataUserUserPhone = user != null ? user.getPhone() : null;
          // read user.getActualEmi()
          userActualEmi = user != null ? user.getActualEmi() : null;
          // read String.valueOf(user.getActualEmi())
          dataUserUserFirstEmiDateUserPhoneUserActualEmi = String.valueOf(ViewDataBinding.safeUnbox(userActualEmi));
    }
    if (dirtyFlagsForDataUserUserFirstEmiDateUserPhoneUserActualEmi != 0) {
      TextViewBindingAdapter.setText(this.emiText, dataUserUserFirstEmiDateUserPhoneUserActualEmi);
      // The date goes through j5_2.s rather than the plain text adapter that the other three views
      // use.
      j5_2.s(this.dateText, dataUserUserFirstEmiDate);
      // statusText receives the phone number.
      TextViewBindingAdapter.setText(this.statusText, dataUserUserPhone);
      TextViewBindingAdapter.setText(this.nameText, userName);
    }
  }

  /**
   * Bit 0x1 means the user changed and bit 0x2 means a full invalidate. The field is read and
   * written only inside synchronized(this).
   */
  public long mDirtyFlags;

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
