/*
 * Declares the banner image and the RecyclerView of the fragment_key layout. It has no data
 * variables, so it only gives callers typed access to those two views. The static inflate and bind
 * methods create the binding, using DataBindingUtil's default component unless one is passed to
 * the deprecated overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  /**
   * Both views are stored as given by the constructor and are never written by this class.
   */
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerListBinding(DataBindingComponent component, View view,
      ImageView ivBanner, RecyclerView recyclerView) {
    // 0 local fields: nothing in this layout is observed for changes.
    super((Object) component, view, 0);
    this.ivBanner = ivBanner;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // fragment_key is the layout id that ViewDataBinding inflates and uses to choose the concrete
    // binding.
    return ViewDataBinding.<RecyclerListBinding>inflateInternal(inflater, R.layout.fragment_key, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller is responsible for adding the root
    // view to a container.
    return ViewDataBinding.<RecyclerListBinding>inflateInternal(inflater, R.layout.fragment_key, null, false, component);
  }

  public static RecyclerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_key for the cast to succeed.
    return (RecyclerListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_key);
  }
}
