/*
 * Abstract data-binding class for the user_feature_detail_e_two_layout layout. It holds eleven
 * views from that layout, namely text views, linear layouts, a constraint layout and two images,
 * and two binding variables: a UserFeaturesDetailsModel and a DeviceControlViewModel, whose
 * setters a subclass must supply. The static inflate and bind helpers go through ViewDataBinding
 * with this layout id, filling in DataBindingUtil's default component when the caller gives none.
 * The two-argument inflate never attaches the root to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.devicecontrol.DeviceControlViewModel;

import in.drarotix.dealer.user_details_e_one.data.dtos.UserFeaturesDetailsModel;

public abstract class UserDetailsBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final TextView balanceText;
   public final LinearLayout actionsLayout;
   public final LinearLayout detailsLayout;
   public final LinearLayout featuresLayout;
   public final TextView emailText;
   public final ImageView icon;
   public final TextView nameText;
   public final ConstraintLayout rootLayout;
   public final TextView phoneText;
   public final ImageView profileImage;
   public final TextView statusText;
   /**
    * Read by the subclass when it binds; setUserFeatures is the declared way to change it.
    */
   public UserFeaturesDetailsModel userFeatures;
   /**
    * Read by the subclass when it binds; setViewModel is the declared way to change it.
    */
   public DeviceControlViewModel viewModel;

   static {
      NO_FLAGS = 0;
   }

   /**
    * Parameters are assigned by name, and their order differs from the field order, so a caller
    * must pass views in the parameter order shown.
    */
   public UserDetailsBinding(DataBindingComponent component, View root, TextView nameText, TextView phoneText, TextView emailText, LinearLayout featuresLayout, TextView statusText, TextView balanceText, LinearLayout actionsLayout, LinearLayout detailsLayout, ConstraintLayout rootLayout, ImageView profileImage, ImageView icon) {
      // 0 observed local fields: neither variable's contents are watched for changes.
      super((Object)component, root, 0);
      this.nameText = nameText;
      this.phoneText = phoneText;
      this.emailText = emailText;
      this.featuresLayout = featuresLayout;
      this.statusText = statusText;
      this.balanceText = balanceText;
      this.actionsLayout = actionsLayout;
      this.detailsLayout = detailsLayout;
      this.rootLayout = rootLayout;
      this.profileImage = profileImage;
      this.icon = icon;
   }

   public abstract void setViewModel(DeviceControlViewModel viewModel);

   public abstract void setUserFeatures(UserFeaturesDetailsModel userFeatures);

  @NonNull
  public static UserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null when it is
    // false.
    return ViewDataBinding.<UserDetailsBinding>inflateInternal(inflater, R.layout.user_feature_detail_e_two_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<UserDetailsBinding>inflateInternal(inflater, R.layout.user_feature_detail_e_two_layout, null, false, component);
  }

  public static UserDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from user_feature_detail_e_two_layout; the one-argument
    // overload passes the default component here.
    return (UserDetailsBinding) ViewDataBinding.bind(component, view, R.layout.user_feature_detail_e_two_layout);
  }
}
