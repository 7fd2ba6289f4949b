/*
 * Abstract binding for the show_user_image_dialog layout, holding its single PhotoView and an
 * imageUrl value. The static inflate and bind factories all resolve to that layout through
 * ViewDataBinding and return the concrete subclass, which implements setImageUrl.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.getstream.photoview.PhotoView;

public abstract class ImageViewerBinding extends ViewDataBinding {
  /**
   * Zero means this binding listens to no observable fields.
   */
  public static final int LOCAL_FIELD_COUNT;

  /**
   * Set through setImageUrl, and this class declares that setter but never reads the field itself.
   */
  public String imageUrl;

  public final PhotoView photoView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ImageViewerBinding(DataBindingComponent _bindingComponent, View _root,
      PhotoView photoView) {
    super((Object) _bindingComponent, _root, 0);
    this.photoView = photoView;
  }

  public abstract void setImageUrl(String imageUrl);

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageViewerBinding>inflateInternal(inflater, R.layout.show_user_image_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ImageViewerBinding>inflateInternal(inflater, R.layout.show_user_image_dialog, null, false, component);
  }

  /**
   * The view passed in must be the root of a show_user_image_dialog tree, because the result is
   * cast to ImageViewerBinding.
   */
  public static ImageViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageViewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageViewerBinding) ViewDataBinding.bind(component, view, R.layout.show_user_image_dialog);
  }
}
