/*
 * Declares the typed view holder for the fragment_user_details_e1 screen, which shows one
 * activated user's details with several action buttons, a features list and a swipe-refresh
 * container. It exposes nineteen views as final fields and three bindable variables: a
 * UserActionViewModel that receives clicks, the ActivatedUserDetailModel whose values fill the
 * views, and a selected index. The setters are abstract, and LoanDetailBindingImpl implements them
 * together with the dirty-flag logic that decides which views to refresh. Static inflate and bind
 * overloads create or attach the binding for that one layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.userdetail.UserActionViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel;

public abstract class LoanDetailBinding extends ViewDataBinding {

    /**
     * Zero, matching the super constructor argument: no observable local fields are tracked, so
     * changes only arrive through the setters.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final TextView altPhoneText;
    @NonNull
    public final AppCompatButton loanFormButton;
    @NonNull
    public final AppCompatButton lockButton;
    @NonNull
    public final AppCompatButton locationButton;
    @NonNull
    public final AppCompatButton unlockButton;
    @NonNull
    public final CardView userInfoCard;
    @NonNull
    public final CardView operationCard;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView operationLabel;
    @NonNull
    public final TextView imeiText;
    @NonNull
    public final TextView loanIdText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView registrationText;
    @NonNull
    public final TextView validationText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final CircleImageView userImage;
    @NonNull
    public final RecyclerView featuresList;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * Read only when a click arrives, in the implementation's handleClick; replacing it redraws no
     * view.
     */
    public UserActionViewModel mViewModel;
    /**
     * Supplies every text, the image and most visibility values. With null, all texts are set to
     * null, the loan form button shows, lock and unlock hide, the user-info card and details
     * layout hide, and the location button hides.
     */
    public ActivatedUserDetailModel mUserDetail;
    /**
     * Only compared with 1: at 1 the location button and the form-value text are hidden, while any
     * other value leaves them to their other rules.
     */
    public int mSelectedIndex;

    /**
     * Only stores the views; nothing is written to them until a subclass sets variables and a
     * binding pass runs.
     */
    public LoanDetailBinding(DataBindingComponent _bindingComponent, View _root, TextView altPhoneText, AppCompatButton loanFormButton, AppCompatButton lockButton, AppCompatButton locationButton, AppCompatButton unlockButton, CardView userInfoCard, CardView operationCard, ImageView backIcon, TextView operationLabel, TextView imeiText, TextView loanIdText, TextView phoneText, TextView registrationText, TextView validationText, TextView nameText, LinearLayout detailsLayout, CircleImageView userImage, RecyclerView featuresList, SwipeRefreshLayout swipeLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.altPhoneText = altPhoneText;
        this.loanFormButton = loanFormButton;
        this.lockButton = lockButton;
        this.locationButton = locationButton;
        this.unlockButton = unlockButton;
        this.userInfoCard = userInfoCard;
        this.operationCard = operationCard;
        this.backIcon = backIcon;
        this.operationLabel = operationLabel;
        this.imeiText = imeiText;
        this.loanIdText = loanIdText;
        this.phoneText = phoneText;
        this.registrationText = registrationText;
        this.validationText = validationText;
        this.nameText = nameText;
        this.detailsLayout = detailsLayout;
        this.userImage = userImage;
        this.featuresList = featuresList;
        this.swipeLayout = swipeLayout;
    }

    public abstract void setViewModel(@Nullable UserActionViewModel viewModel);

    public abstract void setUserDetail(@Nullable ActivatedUserDetailModel UserDetail);

    public abstract void setSelectedIndex(int SelectedIndex);

  @NonNull
  public static LoanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoanDetailBinding>inflateInternal(inflater, R.layout.fragment_user_details_e1, root, attachToRoot, component);
  }

  @NonNull
  public static LoanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the layout's root unattached, so parent-supplied
    // layout params are not applied.
    return ViewDataBinding.<LoanDetailBinding>inflateInternal(inflater, R.layout.fragment_user_details_e1, null, false, component);
  }

  public static LoanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoanDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_user_details_e1 layout, or the cast of the returned
    // binding fails.
    return (LoanDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_user_details_e1);
  }
}
