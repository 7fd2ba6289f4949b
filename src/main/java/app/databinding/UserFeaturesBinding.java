/*
 * Declares the name, mobile, email, address and city labels, three linear layouts, a
 * ConstraintLayout and two images of the users_features_detail_layout layout. It also declares two
 * nullable variables, a UserActionViewModel and a UserFeaturesDetailsModel, whose setters are
 * abstract and implemented by a subclass. The constructor stores the eleven views it receives and
 * tracks no observable fields. Instances come from the static inflate and bind methods, which go
 * through DataBindingUtil's default component unless one is passed to the deprecated overloads.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.user_details_e_one.data.dtos.UserFeaturesDetailsModel;

import app.userdetail.UserActionViewModel;

public abstract class UserFeaturesBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblMobile;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblCity;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  /**
   * This ConstraintLayout arrives as a constructor argument and is a separate field from the base
   * class's getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  /**
   * State object last passed to setFeaturesState; it is read by the subclass when binding.
   */
  @Nullable
  public UserActionViewModel featuresState;

  /**
   * Details model last passed to setUserFeatures; it is read by the subclass when binding.
   */
  @Nullable
  public UserFeaturesDetailsModel userFeatures;

  public UserFeaturesBinding(DataBindingComponent component, View view,
      TextView lblName, TextView lblMobile, TextView lblEmail, LinearLayout layoutFirst,
      TextView lblAddress, TextView lblCity, LinearLayout layoutSecond, LinearLayout layoutThird,
      ConstraintLayout root, ImageView ivAvatar, ImageView ivBadge) {
    // A local field count of 0 means changes inside either variable are not observed; only calling
    // a setter again triggers a rebind.
    super((Object) component, view, 0);
    this.lblName = lblName;
    this.lblMobile = lblMobile;
    this.lblEmail = lblEmail;
    this.layoutFirst = layoutFirst;
    this.lblAddress = lblAddress;
    this.lblCity = lblCity;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
  }

  /**
   * The setters are abstract so that the subclass can raise its own dirty bits before requesting a
   * rebind.
   */
  public abstract void setFeaturesState(@Nullable UserActionViewModel featuresState);

  public abstract void setUserFeatures(@Nullable UserFeaturesDetailsModel userFeatures);

  @NonNull
  public static UserFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // users_features_detail_layout is the layout id that ViewDataBinding inflates and maps to the
    // concrete binding.
    return ViewDataBinding.<UserFeaturesBinding>inflateInternal(inflater, R.layout.users_features_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The binding is inflated without a parent, so the caller must attach its root view.
    return ViewDataBinding.<UserFeaturesBinding>inflateInternal(inflater, R.layout.users_features_detail_layout, null, false, component);
  }

  public static UserFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from users_features_detail_layout.
    return (UserFeaturesBinding) ViewDataBinding.bind(component, view, R.layout.users_features_detail_layout);
  }
}
