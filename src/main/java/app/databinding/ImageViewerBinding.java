package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.getstream.photoview.PhotoView;

/**
 * Binding for a single PhotoView. imageUrl is the only variable, and no observable local fields
 * are tracked, so the count stays 0.
 */
public abstract class ImageViewerBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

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
}
