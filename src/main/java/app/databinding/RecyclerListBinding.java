package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base with only a banner image and a RecyclerView. It declares no variables, so nothing here is
 * bound from data.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerListBinding(DataBindingComponent component, View view,
      ImageView ivBanner, RecyclerView recyclerView) {
    super((Object) component, view, 0);
    this.ivBanner = ivBanner;
    this.recyclerView = recyclerView;
  }
}
