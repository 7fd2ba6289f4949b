/*
 * Implements the user-detail binding: it copies fields of an ActivatedUserDetailModel and a
 * selected index into the screen's views and turns four clicks into navigation events on the
 * UserActionViewModel. Each setter ORs a bit into mDirtyFlags (0x1 view model, 0x2 user detail,
 * 0x4 selected index) and requests a rebind, while invalidateAll sets 0x8 for a full refresh.
 * executeBindings takes and clears the flags under the object lock and updates only the view
 * groups whose mask meets those bits. The constructor creates the click listeners once, and each
 * calls back into handleClick with its id from 1 to 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.j5_2;

import de.hdodenhof.circleimageview.CircleImageView;

import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel;
import in.drarotix.dealer.dashboard.data.dtos.LocationList;

import java.util.ArrayList;

import callback.ClickHandler;
import callback.ClickListener;
import app.userdetail.UserActionViewModel;

public final class LoanDetailBindingImpl extends LoanDetailBinding implements ClickHandler {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x8 before any
     * binding pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * Taken from slot 17 of the mapped views; the parent class has no field for it.
     */
    public final TextView tvFormValue;
    /**
     * Each listener carries its id (1 to 4) and calls handleClick on this binding with that id.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;

    /**
     * Maps layout ids of views that are reached by id rather than by binding tag to their slots 18
     * to 32 in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.drarotix.dealer.R.id.swipeLayout, 18);
        sViewsWithIds.put(in.drarotix.dealer.R.id.material_tool_bar, 19);
        sViewsWithIds.put(in.drarotix.dealer.R.id.icon_back, 20);
        sViewsWithIds.put(in.drarotix.dealer.R.id.cardViewUserInfo, 21);
        sViewsWithIds.put(in.drarotix.dealer.R.id.linlayButton, 22);
        sViewsWithIds.put(in.drarotix.dealer.R.id.btnLock, 23);
        sViewsWithIds.put(in.drarotix.dealer.R.id.btnUnLock, 24);
        sViewsWithIds.put(in.drarotix.dealer.R.id.btnRemove, 25);
        sViewsWithIds.put(in.drarotix.dealer.R.id.btnMore, 26);
        sViewsWithIds.put(in.drarotix.dealer.R.id.btnDelete, 27);
        sViewsWithIds.put(in.drarotix.dealer.R.id.cardViewLayout, 28);
        sViewsWithIds.put(in.drarotix.dealer.R.id.linlayCreatLoan, 29);
        sViewsWithIds.put(in.drarotix.dealer.R.id.ivMap, 30);
        sViewsWithIds.put(in.drarotix.dealer.R.id.lbl1, 31);
        sViewsWithIds.put(in.drarotix.dealer.R.id.recycler_view_features, 32);
    }

    public LoanDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 33 is the array size, one slot for each index 0 to 32 used by the tag and id mappings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }
    private LoanDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot mapBindings filled for the intended view, since the
        // superclass takes the views purely by position.
        super(bindingComponent, root
            , ((TextView) bindings[6])
            , ((AppCompatButton) bindings[10])
            , ((AppCompatButton) bindings[11])
            , ((AppCompatButton) bindings[12])
            , ((AppCompatButton) bindings[9])
            , ((CardView) bindings[13])
            , ((CardView) bindings[15])
            , ((ImageView) bindings[20])
            , ((TextView) bindings[16])
            , ((TextView) bindings[7])
            , ((TextView) bindings[8])
            , ((TextView) bindings[4])
            , ((TextView) bindings[1])
            , ((TextView) bindings[14])
            , ((TextView) bindings[3])
            , ((LinearLayout) bindings[5])
            , ((CircleImageView) bindings[2])
            , ((RecyclerView) bindings[32])
            , ((SwipeRefreshLayout) bindings[18])
            );
        // Clearing these tags removes the binding markers that mapBindings used to locate the
        // views.
        this.altPhoneText.setTag(null);
        this.loanFormButton.setTag(null);
        this.lockButton.setTag(null);
        this.locationButton.setTag(null);
        this.unlockButton.setTag(null);
        this.userInfoCard.setTag(null);
        this.operationCard.setTag(null);
        this.operationLabel.setTag(null);
        this.imeiText.setTag(null);
        this.loanIdText.setTag(null);
        this.phoneText.setTag(null);
        this.registrationText.setTag(null);
        this.validationText.setTag(null);
        this.nameText.setTag(null);
        this.detailsLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvFormValue = (TextView) bindings[17];
        this.tvFormValue.setTag(null);
        this.userImage.setTag(null);
        // Marks the root so that a later bind or lookup on that view finds this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        // Sets the full-refresh bit, so the first executeBindings fills every view and attaches
        // the click listeners.
        invalidateAll();
    }

    /**
     * Reads mViewModel at click time, so a model set after inflation still gets clicks, and with
     * no model a click does nothing. Ids 3 and 4, the operation card and its label, emit the same
     * event.
     */
    @Override
    public final void handleClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                UserActionViewModel vm = mViewModel;
                if (vm != null) {
                    vm.navigationEvents.emit("loan_form");
                }
                break;
            }
            case 2: {
                UserActionViewModel vm = mViewModel;
                if (vm != null) {
                    vm.navigationEvents.emit("user_location_list");
                }
                break;
            }
            case 3: {
                UserActionViewModel vm = mViewModel;
                if (vm != null) {
                    vm.navigationEvents.emit("phone_operation_dialog");
                }
                break;
            }
            case 4: {
                UserActionViewModel vm = mViewModel;
                if (vm != null) {
                    vm.navigationEvents.emit("phone_operation_dialog");
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActivatedUserDetailModel userDetail = this.mUserDetail;
        int selectedIndex = this.mSelectedIndex;
        String imeiDeviceId = null;
        String userImageUrl = null;
        String registrationFlag = null;
        String validationKey = null;
        String name = null;
        String loanId = null;
        String altPhoneNo = null;
        String phone = null;
        String contactNo = null;
        String contactText = null;
        int loanFormVisibility = 0;
        int lockVisibility = 0;
        int validationVisibility = 0;
        int altPhoneVisibility = 0;
        int locationVisibility = 0;
        int formValueVisibility = 0;

        // 0xa means user detail (0x2) or full refresh (0x8). Example: userloanId 0 makes the loan
        // form button VISIBLE and lock/unlock GONE, and a contactNo of only spaces with phone
        // "555" puts "555" on the operation label.
        if ((dirtyFlags & 0xaL) != 0) {
            Integer userloanId = null;
            if (userDetail != null) {
                imeiDeviceId = userDetail.getImeiDeviceId();
                userImageUrl = userDetail.getUserImage();
                registrationFlag = userDetail.getRegistrationFlag();
                userloanId = userDetail.getUserloanId();
                validationKey = userDetail.getValidationKey();
                name = userDetail.getName();
                loanId = userDetail.getLoanId();
                altPhoneNo = userDetail.getAltPhoneNo();
                phone = userDetail.getPhone();
                contactNo = userDetail.getContactNo();
            }

            // without a user loan id (null or 0) only the loan form button is offered
            boolean userloanMissing = userloanId == null || ViewDataBinding.safeUnbox(userloanId) == 0;
            boolean validationKeyMissing = validationKey == null || isBlank(validationKey);
            boolean altPhoneMissing = altPhoneNo == null || isBlank(altPhoneNo);
            boolean contactNoMissing = contactNo == null || isBlank(contactNo);

            loanFormVisibility = userloanMissing ? View.VISIBLE : View.GONE;
            lockVisibility = userloanMissing ? View.GONE : View.VISIBLE;
            validationVisibility = validationKeyMissing ? View.GONE : View.VISIBLE;
            altPhoneVisibility = altPhoneMissing ? View.GONE : View.VISIBLE;
            // falls back to the phone number when no contact number is set
            contactText = contactNoMissing ? phone : contactNo;
        }
        // 0xe adds the selected index (0x4), since the location button depends on both. Example:
        // two locations with index 0 give VISIBLE; the same list with index 1, or a null user
        // detail, gives GONE.
        if ((dirtyFlags & 0xeL) != 0) {
            ArrayList<LocationList> locationList = userDetail != null ? userDetail.getLocationList() : null;
            boolean locationListEmpty = (locationList != null ? locationList.size() : 0) == 0;
            locationVisibility = (locationListEmpty || selectedIndex == 1) ? View.GONE : View.VISIBLE;
        }
        // 0xc: the form-value text depends only on the selected index and a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            formValueVisibility = selectedIndex == 1 ? View.GONE : View.VISIBLE;
        }

        // Views are written in a second pass under the same masks, so each value computed above
        // reaches its view only when its inputs changed.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.altPhoneText, altPhoneNo);
            this.loanFormButton.setVisibility(loanFormVisibility);
            this.lockButton.setVisibility(lockVisibility);
            // Lock and unlock share one visibility, so both show only when the user loan id is
            // present and nonzero.
            this.unlockButton.setVisibility(lockVisibility);
            this.userInfoCard.setVisibility(validationVisibility);
            TextViewBindingAdapter.setText(this.operationLabel, contactText);
            TextViewBindingAdapter.setText(this.imeiText, imeiDeviceId);
            TextViewBindingAdapter.setText(this.loanIdText, loanId);
            TextViewBindingAdapter.setText(this.phoneText, phone);
            j5_2.p(this.registrationText, registrationFlag, null);
            TextViewBindingAdapter.setText(this.validationText, validationKey);
            TextViewBindingAdapter.setText(this.nameText, name);
            this.detailsLayout.setVisibility(altPhoneVisibility);
            j5_2.q(this.userImage, userImageUrl);
        }
        // Listeners are attached only on a full refresh. The view-model bit 0x1 is in no mask
        // here, because clicks read mViewModel directly.
        if ((dirtyFlags & 0x8L) != 0) {
            this.loanFormButton.setOnClickListener(mCallback1);
            this.locationButton.setOnClickListener(mCallback2);
            this.operationCard.setOnClickListener(mCallback3);
            this.operationLabel.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.locationButton.setVisibility(locationVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvFormValue.setVisibility(formValueVisibility);
        }
    }

    // true when every code point of the value is whitespace
    private static boolean isBlank(String value) {
        // An empty string never enters the loop and counts as blank. Advancing by charCount steps
        // over both halves of a surrogate pair, so a supplementary character is tested once.
        int length = value.length();
        int index = 0;
        while (index < length) {
            int codePoint = value.codePointAt(index);
            if (!Character.isWhitespace(codePoint)) {
                return false;
            }
            index += Character.charCount(codePoint);
        }
        return true;
    }

    /**
     * An unknown id returns false, which tells the caller the variable is not part of this layout.
     * The selected index arrives as an Integer and is unboxed, so a null value throws
     * NullPointerException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {

            setViewModel((UserActionViewModel) variable);
        }
        else if (44 == variableId) {

            setUserDetail((ActivatedUserDetailModel) variable);
        }
        else if (19 == variableId) {

            setSelectedIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x1, which no block in executeBindings tests, so this only schedules a pass; the new
     * model is used from the next click.
     */
    @Override
    public final void setViewModel(@Nullable UserActionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public final void setUserDetail(@Nullable ActivatedUserDetailModel UserDetail) {
        this.mUserDetail = UserDetail;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public final void setSelectedIndex(int SelectedIndex) {
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Also true before the first pass, because invalidateAll leaves 0x8 set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false: no observable fields are registered, so no field change triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Assigns rather than ORs, which drops pending setter bits, but 0x8 is part of every mask in
     * executeBindings, so no view is skipped.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
