/*
 * Holds the views of the user-profile layout and three bound variables: a ProfileViewModel, a
 * LoginUserModel and a message string. The views are six text inputs, a submit button, back, QR
 * and upload images, two layouts, a toolbar title and a circular profile image. Subclasses
 * implement the three setters. All inflate and bind overloads resolve to
 * R.layout.fragment_user_profile and use the default binding component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.customer.ProfileViewModel;
import in.drarotix.dealer.auth.data.dtos.LoginUserModel;
import in.drarotix.dealer.utils.view.CircularImageView;

public abstract class LoginFormBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText dealerCodeText;

  @NonNull
  public final EditText distributorNameText;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final EditText nameText;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final EditText shopText;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ImageView uploadQr;

  @NonNull
  public final LinearLayout qrLayout;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final CircularImageView profileImage;

  /**
   * These fields start null, and this class never assigns them.
   */
  public ProfileViewModel viewModel;
  public LoginUserModel user;
  public String message;

  static {
    DEFAULT_VALUE = 0;
  }

  public LoginFormBindingBase(DataBindingComponent bindingComponent, View root,
      Button submitButton, EditText dealerCodeText, EditText distributorNameText, EditText emailText, EditText nameText,
      EditText phoneText, EditText shopText, ImageView iconBack, ImageView qrImage, ImageView uploadQr,
      LinearLayout qrLayout, LinearLayout profileLayout, TextView toolbarTitle,
      CircularImageView profileImage) {
    // 0: this layout reserves no observable-field slots, unlike the loan form's 19.
    super((Object) bindingComponent, root, 0);
    this.submitButton = submitButton;
    this.dealerCodeText = dealerCodeText;
    this.distributorNameText = distributorNameText;
    this.emailText = emailText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.shopText = shopText;
    this.iconBack = iconBack;
    this.qrImage = qrImage;
    this.uploadQr = uploadQr;
    this.qrLayout = qrLayout;
    this.profileLayout = profileLayout;
    this.toolbarTitle = toolbarTitle;
    this.profileImage = profileImage;
  }

  /**
   * Nullable, so callers may clear a variable by passing null.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);
  public abstract void setUser(@Nullable LoginUserModel user);
  public abstract void setMessage(@Nullable String message);

  @NonNull
  public static LoginFormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends on fragment_user_profile; with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<LoginFormBindingBase>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFormBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<LoginFormBindingBase>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  public static LoginFormBindingBase bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFormBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_user_profile.
    return (LoginFormBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_user_profile);
  }
}
