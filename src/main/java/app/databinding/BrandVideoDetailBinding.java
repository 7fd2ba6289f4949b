package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.dashboard.data.dtos.BrandVideoDetailModel;

/**
 * Base binding a nullable BrandVideoDetailModel to one title view. The setter and the binding
 * logic live in the subclass.
 */
public abstract class BrandVideoDetailBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final TextView lblTitle;

  @Nullable
  public BrandVideoDetailModel brandVideo;

  public BrandVideoDetailBinding(DataBindingComponent component, View view,
      TextView lblTitle) {
    super((Object) component, view, 0);
    this.lblTitle = lblTitle;
  }

  public abstract void setBrandVideo(@Nullable BrandVideoDetailModel brandVideo);
}
