package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.getstream.photoview.PhotoView;

/**
 * Base for a layout holding one PhotoView. The subclass applies mPhotoUrl when it rebinds.
 */
public abstract class PhotoBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public String mPhotoUrl;

  public final PhotoView photoView;

  static {
    DEFAULT_VALUE = 0;
  }

  public PhotoBinding(DataBindingComponent _bindingComponent, View _root,
      PhotoView photoView) {
    super((Object) _bindingComponent, _root, 0);
    this.photoView = photoView;
  }

  public abstract void setPhotoUrl(String photoUrl);
}
