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

/**
 * Base for the profile form layout. It holds the form's views and three bound variables, which the
 * subclass assigns through the abstract setters.
 */
public abstract class LoginFormBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final EditText inputThree;

  @NonNull
  public final EditText inputFour;

  @NonNull
  public final EditText inputFive;

  @NonNull
  public final EditText inputSix;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CircularImageView circularImageView;

  /**
   * Each of these may be null, since the setters below accept null.
   */
  public ProfileViewModel viewModel;
  public LoginUserModel user;
  public String text;

  static {
    DEFAULT_VALUE = 0;
  }

  public LoginFormBindingBase(DataBindingComponent bindingComponent, View root,
      Button submitButton, EditText inputOne, EditText inputTwo, EditText inputThree, EditText inputFour,
      EditText inputFive, EditText inputSix, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      LinearLayout layoutOne, LinearLayout layoutTwo, TextView textView,
      CircularImageView circularImageView) {
    // There are no observable slots, so no live data can be registered. The views change only when
    // a setter runs or the binding is invalidated.
    super((Object) bindingComponent, root, 0);
    this.submitButton = submitButton;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.inputFive = inputFive;
    this.inputSix = inputSix;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.textView = textView;
    this.circularImageView = circularImageView;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);
  public abstract void setUser(@Nullable LoginUserModel user);
  public abstract void setText(@Nullable String text);

  @NonNull
  public static LoginFormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginFormBindingBase>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFormBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoginFormBindingBase>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  public static LoginFormBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFormBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (LoginFormBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_user_profile);
  }
}
