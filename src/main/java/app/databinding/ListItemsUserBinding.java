/*
 * Holds one users-list row's state as a set of dirty bits. Each setter stores its value, sets its
 * bit under the object's lock and requests a rebind. executeBindings later takes and clears those
 * bits and writes the bound user's fields into the views. invalidateAll forces the full-rebind
 * bit, hasPendingBindings reports whether any bit is still set, and setVariable routes the three
 * BR ids to their setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.internal.measurement.j5_2;
import com.google.android.material.imageview.ShapeableImageView;

import in.drarotix.dealer.BR;
import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel;

/**
 * Implementation of list_items_user (one row of the users list). It binds the customer's name,
 * email, loan id, status, activation time, EMI, photo and selection; the row's views have no ids,
 * so every one is found by its binding tag.
 */
public final class ListItemsUserBinding extends UserListItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /** 0x1 usersData, 0x2 userName, 0x4 dealerFeatureAccess, 0x8 userLockAccess, 0x10 full rebind. */
    public long dirtyFlags;

    /**
     * Passes every view to the base constructor in the same order; this class keeps no view
     * references of its own.
     */
    public ListItemsUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            ImageButton btnCall, ImageButton btnWhatsApp, ImageButton callButton, ImageButton emailButton,
            CardView cardView, CheckBox checkboxSelect, ShapeableImageView imgProfileImage, ImageView imgStatus,
            LinearLayout linlaySheet, ConstraintLayout mainLayout, LinearLayout rowOne, LinearLayout rowOneLayout,
            ImageButton moreButton, TextView txtAddress, TextView txtCity, TextView txtEmail, TextView txtId,
            TextView txtName, TextView txtNumberOfLoan, TextView txtPincode, TextView txtPrice, TextView txtState,
            TextView txtStatus, TextView txtTime, TextView txtTotalLoanAmount) {
        super(bindingComponent, root, btnCall, btnWhatsApp, callButton, emailButton, cardView, checkboxSelect,
                imgProfileImage, imgStatus, linlaySheet, mainLayout, rowOne, rowOneLayout, moreButton, txtAddress,
                txtCity, txtEmail, txtId, txtName, txtNumberOfLoan, txtPincode, txtPrice, txtState, txtStatus,
                txtTime, txtTotalLoanAmount);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced; 0x10 alone falls inside
            // the 0x11 mask of executeBindings, so the whole row is rewritten.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, even one executeBindings does not read, counts as pending until
            // the next pass clears it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The two color ids take an Integer that is unboxed to int, so a null value for them
        // throws; any other id returns false to mark it as not this binding's variable.
        if (BR.usersData == variableId) {
            setUserDetail((ActivatedUserDetailModel) variable);
        } else if (BR.dealerFeatureAccess == variableId) {
            setPrimaryColor((Integer) variable);
        } else if (BR.userLockAccess == variableId) {
            setSecondaryColor((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setUserDetail(@Nullable ActivatedUserDetailModel userDetail) {
        // The value is stored before the bit is set, so the rebind that follows reads the new
        // user.
        this.mUserDetail = userDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.usersData);
        super.requestRebind();
    }

    @Override
    public void setUserName(@Nullable String userName) {
        this.mUserName = userName;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Unlike the other setters, this one announces no property change.
        super.requestRebind();
    }

    @Override
    public void setPrimaryColor(int primaryColor) {
        this.mPrimaryColor = primaryColor;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dealerFeatureAccess);
        super.requestRebind();
    }

    @Override
    public void setSecondaryColor(int secondaryColor) {
        this.mSecondaryColor = secondaryColor;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userLockAccess);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this row, so a field change never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Flags are copied and cleared under the lock, so a setter called while the views are
        // being written sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ActivatedUserDetailModel userDetail = mUserDetail;
        // Only usersData (0x1) or a full rebind (0x10) rewrites the views. For example, a user
        // plus a primary color gives flags 0x5, and 0x5 & 0x11 = 0x1, so the row is rebound; 0x4
        // alone gives 0 and leaves the views as they are.
        if ((flags & 0x11L) != 0) {
            String name = null;
            String email = null;
            String loanId = null;
            String status = null;
            String activationDate = null;
            String emi = null;
            String image = null;
            boolean checked = false;
            // With no user, every text is set to null and the checkbox is cleared, so the row
            // shows no earlier values.
            if (userDetail != null) {
                name = userDetail.getName();
                email = userDetail.getEmail();
                loanId = userDetail.getLoanId();
                status = userDetail.getAuthenticationStatus();
                activationDate = userDetail.getActivationDate();
                // A null EMI stays null instead of becoming the text "null" that String.valueOf
                // gives for a null object.
                emi = userDetail.getActualEmi() == null ? null : String.valueOf(userDetail.getActualEmi());
                image = userDetail.getUserImage();
                checked = userDetail.isChecked();
            }
            TextViewBindingAdapter.setText(this.txtName, name);
            TextViewBindingAdapter.setText(this.txtEmail, email);
            TextViewBindingAdapter.setText(this.txtId, loanId);
            TextViewBindingAdapter.setText(this.txtStatus, status);
            j5_2.t(this.txtTime, activationDate);
            TextViewBindingAdapter.setText(this.txtPrice, emi);
            j5_2.q(this.imgProfileImage, image);
            CompoundButtonBindingAdapter.setChecked(this.checkboxSelect, checked);
        }
    }

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
