/*
 * Abstract binding for the fragment_user_details_e2 layout that holds thirteen views of the
 * user-detail screen and two variables. One variable is the user record that fills the card, and
 * the other is a DeviceControlViewModel that button taps report to. UserDetailBindingImpl
 * implements both setters, turns the record into text and button visibility in executeBindings,
 * and routes taps to the view model. The static helpers get that binding through ViewDataBinding
 * from the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel;

import app.devicecontrol.DeviceControlViewModel;

public abstract class UserDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final AppCompatButton btnCreateLoan;
    @NonNull
    public final AppCompatButton btnRemove;
    @NonNull
    public final AppCompatButton btnViewCurLoanDetail;
    @NonNull
    public final AppCompatButton btnViewLoanDetail;
    @NonNull
    public final ImageView iconBack;
    @NonNull
    public final TextView imeiNumber;
    @NonNull
    public final TextView loanId;
    @NonNull
    public final TextView mobileNumber;
    @NonNull
    public final TextView registrationFlag;
    @NonNull
    public final TextView userName;
    @NonNull
    public final CircleImageView userProfileImage;
    @NonNull
    public final RecyclerView recyclerViewFeatures;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * Set through setUserDetail. Null is allowed and makes executeBindings clear the texts and
     * show only the create-loan button.
     */
    public ActivatedUserDetailModel mUserDetail;

    /**
     * Set through setViewModel. Only handleClick reads it, so replacing it changes where taps go
     * without redrawing any view.
     */
    public DeviceControlViewModel mViewModel;

    /**
     * Arguments are positional: UserDetailBindingImpl passes entries of its mapped view array in
     * exactly this order. Reordering these parameters means reordering those array reads too.
     */
    public UserDetailBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root, @NonNull
                             AppCompatButton btnCreateLoan, @NonNull
                             AppCompatButton btnRemove, @NonNull
                             AppCompatButton btnViewCurLoanDetail, @NonNull
                             AppCompatButton btnViewLoanDetail, @NonNull
                             ImageView iconBack, @NonNull
                             TextView imeiNumber, @NonNull
                             TextView loanId, @NonNull
                             TextView mobileNumber, @NonNull
                             TextView registrationFlag, @NonNull
                             TextView userName, @NonNull
                             CircleImageView userProfileImage, @NonNull
                             RecyclerView recyclerViewFeatures, @NonNull
                             SwipeRefreshLayout swipeLayout) {
        // No observable field is tracked; data reaches this binding only through the two setters.
        super((Object) _bindingComponent, _root, 0);
        this.btnCreateLoan = btnCreateLoan;
        this.btnRemove = btnRemove;
        this.btnViewCurLoanDetail = btnViewCurLoanDetail;
        this.btnViewLoanDetail = btnViewLoanDetail;
        this.iconBack = iconBack;
        this.imeiNumber = imeiNumber;
        this.loanId = loanId;
        this.mobileNumber = mobileNumber;
        this.registrationFlag = registrationFlag;
        this.userName = userName;
        this.userProfileImage = userProfileImage;
        this.recyclerViewFeatures = recyclerViewFeatures;
        this.swipeLayout = swipeLayout;
    }

    /**
     * The implementation raises dirty bit 0x2 and schedules a rebind of the card.
     */
    public abstract void setUserDetail(@Nullable ActivatedUserDetailModel userDetail);

    /**
     * The implementation raises dirty bit 0x1, which no view update depends on.
     */
    public abstract void setViewModel(@Nullable DeviceControlViewModel viewModel);

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true.
    return ViewDataBinding.<UserDetailBinding>inflateInternal(inflater, R.layout.fragment_user_details_e2, root, attachToRoot, component);
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and detached.
    return ViewDataBinding.<UserDetailBinding>inflateInternal(inflater, R.layout.fragment_user_details_e2, null, false, component);
  }

  public static UserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an existing view of this layout.
    return (UserDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_user_details_e2);
  }
}
