/*
 * Fills the user-detail card from an ActivatedUserDetailModel and turns three button taps into
 * navigation strings on the DeviceControlViewModel. setViewModel raises dirty bit 0x1,
 * setUserDetail raises 0x2 and invalidateAll raises 0x4. On 0x2 or 0x4, executeBindings copies the
 * record's text fields and sets button visibility from the loan id and location list. It attaches
 * the three ClickListener callbacks only on 0x4. Each callback calls handleClick with its source
 * id, and handleClick posts to the view model's navigationEvents.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.internal.measurement.j5_2;

import in.drarotix.dealer.R;
import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel;
import in.drarotix.dealer.dashboard.data.dtos.LocationList;

import java.util.ArrayList;

import callback.ClickHandler;
import callback.ClickListener;
import app.devicecontrol.DeviceControlViewModel;

public final class UserDetailBindingImpl extends UserDetailBinding implements ClickHandler {

    /**
     * The twelve ids listed take slots 11 to 22; slots 0 to 10 belong to the root and the bound
     * views, which are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All three share this binding as handler and differ only in the source id that handleClick
     * switches on.
     */
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;
    public final ClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.material_tool_bar, 11);
        sViewsWithIds.put(R.id.icon_back, 12);
        sViewsWithIds.put(R.id.swipeLayout, 13);
        sViewsWithIds.put(R.id.cardViewUserInfo, 14);
        sViewsWithIds.put(R.id.linlayButton, 15);
        sViewsWithIds.put(R.id.btnLock, 16);
        sViewsWithIds.put(R.id.btnUnLock, 17);
        sViewsWithIds.put(R.id.btnRemove, 18);
        sViewsWithIds.put(R.id.btnMore, 19);
        sViewsWithIds.put(R.id.btnDelete, 20);
        sViewsWithIds.put(R.id.linlayCreatLoan, 21);
        sViewsWithIds.put(R.id.recyclerViewFeatures, 22);
    }

    public UserDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has 23 slots, one for each index 0 to 22 used by the root, the bound views and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    /**
     * Array indices fix which view each field gets: 9 create loan, 10 remove, 7 and 8 the two
     * detail buttons, and 12 the back icon. Slots 5, 6, 4, 1 and 3 are the texts, 2 the profile
     * image, 22 the feature list and 13 the swipe layout.
     */
    private UserDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
        );
        // Clearing the tags once mapping is done leaves these views with empty tags for other
        // code.
        this.btnCreateLoan.setTag(null);
        this.btnRemove.setTag(null);
        this.btnViewCurLoanDetail.setTag(null);
        this.btnViewLoanDetail.setTag(null);
        this.imeiNumber.setTag(null);
        this.loanId.setTag(null);
        this.mobileNumber.setTag(null);
        this.registrationFlag.setTag(null);
        this.userName.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.userProfileImage.setTag(null);
        setRootTag(root);
        // The callbacks are built before invalidateAll so they exist when the first binding pass
        // attaches them.
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 17 selects the view model and id 44 the user record; any other id returns false.
            if (17 == variableId) {
                setViewModel((DeviceControlViewModel) variable);
            } else 
            if (44 == variableId) {
                setUserDetail((ActivatedUserDetailModel) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // No branch of executeBindings tests bit 0x1, so a new view model redraws nothing;
            // handleClick reads mViewModel at tap time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setUserDetail(@Nullable ActivatedUserDetailModel UserDetail) {
        this.mUserDetail = UserDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // raises new bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivatedUserDetailModel userDetail = mUserDetail;
        String userDetailUserImage = null;
        String userDetailRegistrationFlag = null;
        ArrayList<LocationList> userDetailLocationList = null;
        Integer userDetailUserloanId = null;
        int userDetailUserloanIdGetValue = 0;
        String userDetailName = null;
        String userDetailLoanId = null;
        String userDetailImeiOrDeviceId = null;
        String userDetailPhone = null;
        boolean userDetailUserloanIdNull = false;
        boolean userDetailLocationListEmpty = false;
        boolean userDetailUserloanIdEqualsZero = false;
        boolean noActiveLoan = true;
        int locationButtonVisibility = 0;
        int loanButtonsVisibility = 0;
        int createLoanVisibility = 0;

        // Mask 0x6 covers a new user record or a full invalidation; a view-model change alone
        // skips every view update.
        if ((dirtyFlags & 0x6L) != 0) {
                if (userDetail != null) {
                    userDetailUserImage = userDetail.getUserImage();
                    userDetailRegistrationFlag = userDetail.getRegistrationFlag();
                    userDetailUserloanId = userDetail.getUserloanId();
                    userDetailName = userDetail.getName();
                    userDetailLoanId = userDetail.getLoanId();
                    userDetailPhone = userDetail.getPhone();
                    userDetailLocationList = userDetail.getLocationList();
                    userDetailImeiOrDeviceId = userDetail.getImeiOrDeviceId();
                }

                // Bits 0x10 and 0x8 record whether the loan id is null or present; only 0x8 is
                // tested later.
                userDetailUserloanIdNull = userDetailUserloanId == null;
                if ((dirtyFlags & 0x6L) != 0) {
                    if(userDetailUserloanIdNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // A null list counts as empty. Null or size 0 gives true and hides the location
                // button, while size 3 gives false and shows it.
                userDetailLocationListEmpty = (userDetailLocationList != null ? userDetailLocationList.size() : 0) == 0;
                if ((dirtyFlags & 0x6L) != 0) {
                    if(userDetailLocationListEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            locationButtonVisibility = userDetailLocationListEmpty ? View.GONE : View.VISIBLE;
        }
        // the loan id is only unboxed when it is present
        if ((dirtyFlags & 0x8L) != 0) {
            userDetailUserloanIdGetValue = ViewDataBinding.safeUnbox(userDetailUserloanId);
            // A present id of 0 gives true; an id of 7 gives false.
            userDetailUserloanIdEqualsZero = userDetailUserloanIdGetValue == 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // a missing or zero loan id means the user has no loan yet
            if (!userDetailUserloanIdNull) {
                // Example: a null id keeps the default true, id 0 gives true, and id 7 gives
                // false.
                noActiveLoan = userDetailUserloanIdEqualsZero;
            }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(noActiveLoan) {
                            dirtyFlags |= 0x440L;
                    }
                    else {
                            dirtyFlags |= 0x220L;
                    }
                }
            // With no active loan, create loan shows while remove and view loan hide; with an id
            // of 7 it is the reverse.
            loanButtonsVisibility = noActiveLoan ? View.GONE : View.VISIBLE;
            createLoanVisibility = noActiveLoan ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners depend on no data, so they are set only on a full invalidation. Callback 3
            // goes to create loan, 1 to the current-loan detail button and 2 to view loan.
            this.btnCreateLoan.setOnClickListener(mCallback3);
            this.btnViewCurLoanDetail.setOnClickListener(mCallback1);
            this.btnViewLoanDetail.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnCreateLoan.setVisibility(createLoanVisibility);
            this.btnRemove.setVisibility(loanButtonsVisibility);
            // The current-loan detail button follows the location list, not the loan id.
            this.btnViewCurLoanDetail.setVisibility(locationButtonVisibility);
            this.btnViewLoanDetail.setVisibility(loanButtonsVisibility);
            TextViewBindingAdapter.setText(this.imeiNumber, userDetailImeiOrDeviceId);
            TextViewBindingAdapter.setText(this.loanId, userDetailLoanId);
            TextViewBindingAdapter.setText(this.mobileNumber, userDetailPhone);
            j5_2.p(this.registrationFlag, userDetailRegistrationFlag, null);
            TextViewBindingAdapter.setText(this.userName, userDetailName);
            j5_2.q(this.userProfileImage, userDetailUserImage);
        }
    }

    /**
     * Each case reads mViewModel at tap time and posts its navigation string only when a view
     * model is set. A tap before setViewModel does nothing, and an unknown source id has no
     * effect.
     */
    @Override
    public final void handleClick(int sourceId ){
        switch(sourceId) {
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                DeviceControlViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigationEvents.setValue("view_loan_form");
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                DeviceControlViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigationEvents.setValue("user_location_list");
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                DeviceControlViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigationEvents.setValue("loan_form");
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set from the field initializer until the constructor's invalidateAll
     * narrows it to 0x4; later passes clear it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
