/*
 * Declares the PhotoView of the user_profile_dialog layout and a nullable photo URL variable,
 * whose setter is abstract and left to a subclass that loads the image. Callers create the binding
 * through the static inflate methods or attach it to an existing view with bind. The overloads
 * without a component fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.getstream.photoview.PhotoView;

public abstract class UserProfilePhotoBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final PhotoView photoView;

  /**
   * Holds the URL last given to setPhotoUrl; the subclass reads it in executeBindings.
   */
  @Nullable
  public String photoUrl;

  public UserProfilePhotoBinding(DataBindingComponent component, View view,
      PhotoView photoView) {
    // No observable fields are tracked, so only a new setPhotoUrl call causes the image to be
    // reloaded.
    super((Object) component, view, 0);
    this.photoView = photoView;
  }

  public abstract void setPhotoUrl(@Nullable String photoUrl);

  @NonNull
  public static UserProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // user_profile_dialog is the layout id that ViewDataBinding inflates and uses to pick the
    // binding class.
    return ViewDataBinding.<UserProfilePhotoBinding>inflateInternal(inflater, R.layout.user_profile_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and left unattached, so the caller, for example a dialog, supplies
    // the container.
    return ViewDataBinding.<UserProfilePhotoBinding>inflateInternal(inflater, R.layout.user_profile_dialog, null, false, component);
  }

  public static UserProfilePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfilePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from user_profile_dialog.
    return (UserProfilePhotoBinding) ViewDataBinding.bind(component, view, R.layout.user_profile_dialog);
  }
}
