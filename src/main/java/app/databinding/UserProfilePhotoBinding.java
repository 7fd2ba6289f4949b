package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.getstream.photoview.PhotoView;

/**
 * Base holding a single PhotoView and a nullable photoUrl. The subclass decides how the URL
 * reaches the view.
 */
public abstract class UserProfilePhotoBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final PhotoView photoView;

  @Nullable
  public String photoUrl;

  public UserProfilePhotoBinding(DataBindingComponent component, View view,
      PhotoView photoView) {
    super((Object) component, view, 0);
    this.photoView = photoView;
  }

  public abstract void setPhotoUrl(@Nullable String photoUrl);
}
