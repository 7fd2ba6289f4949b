/*
 * Abstract binding for the full-image screen R.layout.fragment_show_full_image: one PhotoView and
 * the photo URL string last bound. The inflate and bind overloads all forward to ViewDataBinding
 * with that layout id, and use the default component when none is given. How the URL reaches the
 * view is up to the subclass that implements setPhotoUrl.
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

public abstract class PhotoBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * A plain string, which may be null; it is not observed, so setPhotoUrl has to be called for a
   * change to show.
   */
  public String mPhotoUrl;

  public final PhotoView photoView;

  static {
    DEFAULT_VALUE = 0;
  }

  public PhotoBinding(DataBindingComponent _bindingComponent, View _root,
      PhotoView photoView) {
    // A local field count of 0 means this binding tracks no observable fields.
    super((Object) _bindingComponent, _root, 0);
    this.photoView = photoView;
  }

  public abstract void setPhotoUrl(String photoUrl);

  @NonNull
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_show_full_image; the component argument is passed through to the binding
    // adapters.
    return ViewDataBinding.<PhotoBinding>inflateInternal(inflater, R.layout.fragment_show_full_image, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the root gets no parent layout parameters.
    return ViewDataBinding.<PhotoBinding>inflateInternal(inflater, R.layout.fragment_show_full_image, null, false, component);
  }

  public static PhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_show_full_image layout; the result is cast to this
    // binding type.
    return (PhotoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_show_full_image);
  }
}
