/*
 * Binds a dealer-profile layout to a ProfileViewModel, a message string and a LoginUserModel, and
 * handles its submit button. Each setter stores its value, sets one bit in dirtyFlags and requests
 * a rebind. executeBindings later snapshots and clears those bits under the object lock and
 * rewrites only the views whose bits were set. The submit listener is attached on the first pass.
 * A click checks the view model's QR state and a context test before calling submitDealerProfile,
 * and otherwise posts a failure alert to the result-state LiveData.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.c_2;

import androidx.concurrent.futures.a_2;
import app.customer.ProfileViewModel;
import app.alert.AlertHelper;
import app.di.BaseActivity;
import callback.ClickHandler;
import callback.ClickListener;

import in.drarotix.dealer.R;
import in.drarotix.dealer.auth.data.dtos.LoginUserModel;
import cn.pedant.SweetAlert.SweetAlertDialog;
import in.drarotix.dealer.utils.view.CircularImageView;

public final class DealerProfileBinding extends LoginFormBindingBase implements ClickHandler {

    /**
     * Maps view ids that carry no binding expression to their slot in the array mapBindings fills,
     * here slots 10–16; slot 0 holds the root and slots 1–9 the views the constructor casts from
     * there.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.material_tool_bar, 10);
        viewIdToIndex.put(R.id.icon_back, 11);
        viewIdToIndex.put(R.id.mTitle, 12);
        viewIdToIndex.put(R.id.linearLayout, 13);
        viewIdToIndex.put(R.id.linlayDealerDetails, 14);
        viewIdToIndex.put(R.id.ivUploadProfileImage, 15);
        viewIdToIndex.put(R.id.linLayPaymentQRUpload, 16);
    }

    public final ClickListener callback;
    /**
     * Bits are 0x1 view model, 0x2 message, 0x4 user and 0x8 full refresh; starting at -1 sets
     * every bit, so the first executeBindings does all its work even before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public DealerProfileBinding(View root, DataBindingComponent bindingComponent) {
        // 17 slots cover indices 0–16, the highest being 16 for linLayPaymentQRUpload.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIdToIndex));
    }

    private DealerProfileBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] boundFields) {
        super(bindingComponent, root, (Button) boundFields[9], (EditText) boundFields[3], (EditText) boundFields[5],
                (EditText) boundFields[7], (EditText) boundFields[4], (EditText) boundFields[6], (EditText) boundFields[2],
                (ImageView) boundFields[11], (ImageView) boundFields[8], (ImageView) boundFields[15], (LinearLayout) boundFields[16],
                (LinearLayout) boundFields[14], (TextView) boundFields[12], (CircularImageView) boundFields[1]);
        ((ConstraintLayout) boundFields[0]).setTag(null);
        // The root and the bound views have their tags cleared, then setRootTag tags the root.
        profileImage.setTag(null);
        dealerCodeText.setTag(null);
        distributorNameText.setTag(null);
        emailText.setTag(null);
        qrImage.setTag(null);
        nameText.setTag(null);
        phoneText.setTag(null);
        shopText.setTag(null);
        submitButton.setTag(null);
        setRootTag(root);
        // One listener, built with this ClickHandler and id 1, is reused; executeBindings attaches
        // it to submitButton whenever bit 0x8 is set.
        callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, yet every mask in executeBindings (0x8, 0xc, 0xa, 0xf) includes it,
            // so this still forces a full rebind.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell the variable is not used by this
        // layout.
        boolean variableSet = true;
        if (43 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else if (23 == variableId) {
            setMessage((String) variable);
        }
        else if (39 == variableId) {
            setUser((LoginUserModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is covered only by the 0xf read check, so a new view model alone rewrites no
            // view; handleClick reads viewModel directly at click time.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public final void setMessage(String Message) {
        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        // The same id that setVariable dispatches on, so observers of this binding see which
        // variable changed.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setUser(LoginUserModel User) {
        this.user = User;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(39);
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
            // Snapshot and reset happen under the lock, so a setter running during this pass sets
            // its bit on the fresh zero and is picked up by the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelMessage = null;
        java.lang.String viewModelUserDistributorName = null;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelUserProfileImage = null;
        java.lang.String viewModelUserPhone = null;
        java.lang.String viewModelUserEmail = null;
        java.lang.String viewModelUserShop = null;
        in.drarotix.dealer.auth.data.dtos.LoginUserModel viewModelUser = null;
        java.lang.String viewModelUserDealerCode = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // read message
                viewModelMessage = this.message;

                // read user
                viewModelUser = this.user;


                // A null user leaves every field null, so the text views and profile image are
                // then bound to null.
                if (viewModelUser != null) {
                    // read user.distributorName
                    viewModelUserDistributorName = viewModelUser.getDistributorName();
                    // read user.name
                    viewModelUserName = viewModelUser.getName();
                    // read user.profileImage
                    viewModelUserProfileImage = viewModelUser.getProfileImage();
                    // read user.phone
                    viewModelUserPhone = viewModelUser.getPhone();
                    // read user.email
                    viewModelUserEmail = viewModelUser.getEmail();
                    // read user.shop
                    viewModelUserShop = viewModelUser.getShop();
                    // read user.dealerCode
                    viewModelUserDealerCode = viewModelUser.getDealerCode();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.submitButton.setOnClickListener(callback);
        }
        // 0xc means user or full refresh: setUser alone gives 0x4, and 0x4 & 0xc = 4, so all six
        // texts and the profile image update, while 0x4 & 0xa = 0 leaves the QR image alone.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealerCodeText, viewModelUserDealerCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distributorNameText, viewModelUserDistributorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelUserEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelUserPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopText, viewModelUserShop);
            com.google.android.gms.internal.measurement.j5_2.m(this.profileImage, viewModelUserProfileImage);
        }
        // 0xa means message or full refresh; the message string is what feeds qrImage.
        if ((dirtyFlags & 0xaL) != 0) {

            com.google.android.gms.internal.measurement.j5_2.u(this.qrImage, viewModelMessage);
        }
    }
    @Override
    public final void handleClick(int sourceView) {

        // With no view model the click does nothing; sourceView is never consulted, so every click
        // takes this same path.
        if(viewModel!=null){
            MutableLiveData uiState = viewModel.getResultState();
            Context context = viewModel.getContext();

            // The cast requires the QR state's value to be a CharSequence or null; any other type
            // throws ClassCastException.
            CharSequence mDealerQRImage = (CharSequence) viewModel.getQrState().getValue();

            boolean isNullOrEmpty = (mDealerQRImage == null || mDealerQRImage.length() == 0);

            if (isNullOrEmpty) {
                // Failure alerts go through the result-state LiveData rather than a dialog built
                // here.
                String title = context.getString(R.string.failed);
                String contentDesc = a_2.o(title, "getString(...)", context, R.string.please_select_image_first, "getString(...)");
                AlertHelper.showAlert(title,contentDesc,uiState);
            }
            else {
                SweetAlertDialog dialog = BaseActivity.sweetAlert;
                // submitDealerProfile runs only when c_2.x(context) returns true; false shows the
                // contentInternet failure text instead.
                if (!c_2.x(context)) {
                    String title = context.getString(R.string.failed);
                    String contentDesc = a_2.o(title, "getString(...)", context, R.string.contentInternet, "getString(...)");
                    AlertHelper.showAlert(title,contentDesc,uiState);
                } else {
                    viewModel.submitDealerProfile();
                }
            }
        }
    }
}
