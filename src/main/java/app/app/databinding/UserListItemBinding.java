/*
 * Abstract binding for the list_items_user row layout that exposes twenty-five views of one user
 * row. It also declares four variables: two int colors, a user name string and an
 * ActivatedUserDetailModel. The four setters are abstract, so the binding that ViewDataBinding
 * returns for this layout supplies their bodies. This class only stores the view references and
 * offers the inflate and bind entry points.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel;

/**
 * Every view field is final and set once in the constructor; only the four variable fields can
 * change.
 */
public abstract class UserListItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final ImageButton btnCall;
    @NonNull
    public final ImageButton btnWhatsApp;
    @NonNull
    public final ImageButton callButton;
    @NonNull
    public final ImageButton emailButton;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CheckBox checkboxSelect;
    @NonNull
    public final ShapeableImageView imgProfileImage;
    @NonNull
    public final ImageView imgStatus;
    @NonNull
    public final LinearLayout linlaySheet;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowOneLayout;
    @NonNull
    public final TextView txtAddress;
    @NonNull
    public final TextView txtCity;
    @NonNull
    public final TextView txtEmail;
    @NonNull
    public final TextView txtId;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtNumberOfLoan;
    @NonNull
    public final TextView txtPincode;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView txtState;
    @NonNull
    public final TextView txtStatus;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtTotalLoanAmount;

    /**
     * A plain int that holds Java's default 0 until written; neither color has a null state.
     */
    public int mPrimaryColor;

    /**
     * Like mPrimaryColor, starts at 0.
     */
    public int mSecondaryColor;

    /**
     * Null until written, and the setter accepts null.
     */
    public String mUserName;

    /**
     * The same record type the user-detail screen binds; null until written.
     */
    public ActivatedUserDetailModel mUserDetail;

    /**
     * Argument order differs from field order. moreButton comes thirteenth, after rowOneLayout,
     * though it is declared with the other image buttons, so a subclass must pass views in this
     * parameter order.
     */
    public UserListItemBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root, @NonNull
                               ImageButton btnCall, @NonNull
                               ImageButton btnWhatsApp, @NonNull
                               ImageButton callButton, @NonNull
                               ImageButton emailButton, @NonNull
                               CardView cardView, @NonNull
                               CheckBox checkboxSelect, @NonNull
                               ShapeableImageView imgProfileImage, @NonNull
                               ImageView imgStatus, @NonNull
                               LinearLayout linlaySheet, @NonNull
                               ConstraintLayout mainLayout, @NonNull
                               LinearLayout rowOne, @NonNull
                               LinearLayout rowOneLayout, @NonNull
                               ImageButton moreButton, @NonNull
                               TextView txtAddress, @NonNull
                               TextView txtCity, @NonNull
                               TextView txtEmail, @NonNull
                               TextView txtId, @NonNull
                               TextView txtName, @NonNull
                               TextView txtNumberOfLoan, @NonNull
                               TextView txtPincode, @NonNull
                               TextView txtPrice, @NonNull
                               TextView txtState, @NonNull
                               TextView txtStatus, @NonNull
                               TextView txtTime, @NonNull
                               TextView txtTotalLoanAmount) {
        // Zero tells ViewDataBinding that this row tracks no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.btnCall = btnCall;
        this.btnWhatsApp = btnWhatsApp;
        this.callButton = callButton;
        this.emailButton = emailButton;
        this.cardView = cardView;
        this.checkboxSelect = checkboxSelect;
        this.imgProfileImage = imgProfileImage;
        this.imgStatus = imgStatus;
        this.linlaySheet = linlaySheet;
        this.mainLayout = mainLayout;
        this.rowOne = rowOne;
        this.rowOneLayout = rowOneLayout;
        this.moreButton = moreButton;
        this.txtAddress = txtAddress;
        this.txtCity = txtCity;
        this.txtEmail = txtEmail;
        this.txtId = txtId;
        this.txtName = txtName;
        this.txtNumberOfLoan = txtNumberOfLoan;
        this.txtPincode = txtPincode;
        this.txtPrice = txtPrice;
        this.txtState = txtState;
        this.txtStatus = txtStatus;
        this.txtTime = txtTime;
        this.txtTotalLoanAmount = txtTotalLoanAmount;
    }

    public abstract void setPrimaryColor(int primaryColor);

    public abstract void setSecondaryColor(int secondaryColor);

    public abstract void setUserName(@Nullable String userName);

    public abstract void setUserDetail(@Nullable ActivatedUserDetailModel userDetail);

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView row, passing the list as root with attachToRoot false gives the row the
    // list's layout parameters without adding it to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and passed on as is; the type argument casts the result to
    // this class.
    return ViewDataBinding.<UserListItemBinding>inflateInternal(inflater, R.layout.list_items_user, root, attachToRoot, component);
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no layout parameters from a container until it is added to
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserListItemBinding>inflateInternal(inflater, R.layout.list_items_user, null, false, component);
  }

  public static UserListItemBinding bind(@NonNull View view) {
    // Binds an already inflated row with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from list_items_user.
    return (UserListItemBinding) ViewDataBinding.bind(component, view, R.layout.list_items_user);
  }
}
