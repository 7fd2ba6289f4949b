/*
 * Declares the views of the fragment_running_phone_qr layout and two bindable strings, imageUrl
 * and shareUrl, whose setters a subclass implements to store the value and schedule a rebind. The
 * static inflate and bind methods create the binding for that layout, with default-component
 * overloads delegating to deprecated ones that take the component as an Object. loader is not
 * passed in through the constructor but looked up from the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ShareUrlBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final ImageView iconBack;
    public final LinearLayout toolbar;
    public final CardView cvShareUrl;
    public final ImageView imgCopyUrl;
    public final ImageView imgShare;
    public final TextView btnShareUrl;
    public final SwipeRefreshLayout swipeLayout;

    /** The progress shown while the running-phone link loads. */
    public final android.widget.ProgressBar loader;
    /**
     * Set through setImageUrl so the subclass can mark it dirty.
     */
    @Bindable
    public String imageUrl;
    /**
     * Set through setShareUrl so the subclass can mark it dirty before showing it.
     */
    @Bindable
    public String shareUrl;

    /**
     * Arguments arrive in a different order from the field declarations, so subclasses must pass
     * views in this constructor's order.
     */
    public ShareUrlBinding(DataBindingComponent bindingComponent, @NonNull View root, LinearLayout toolbar, CardView cvShareUrl, ImageView iconBack, ImageView imgShare, ImageView imgCopyUrl, TextView btnShareUrl, SwipeRefreshLayout swipeLayout) {
        // Zero local field ids, so no observable fields are watched.
        super((Object) bindingComponent, root, DEFAULT_INDEX);
        this.toolbar = toolbar;
        this.cvShareUrl = cvShareUrl;
        this.iconBack = iconBack;
        this.imgShare = imgShare;
        this.imgCopyUrl = imgCopyUrl;
        this.btnShareUrl = btnShareUrl;
        this.swipeLayout = swipeLayout;
        // findViewById returns null when the root holds no view with this id, so loader may be
        // null.
        this.loader = root.findViewById(in.drarotix.dealer.R.id.loader);

    }
    /**
     * Implementations store the value and request a rebind.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setShareUrl(@Nullable String shareUrl);

  @NonNull
  public static ShareUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree joins it.
    return ViewDataBinding.<ShareUrlBinding>inflateInternal(inflater, R.layout.fragment_running_phone_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ShareUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ShareUrlBinding>inflateInternal(inflater, R.layout.fragment_running_phone_qr, null, false, component);
  }

  public static ShareUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_running_phone_qr.
    return (ShareUrlBinding) ViewDataBinding.bind(component, view, R.layout.fragment_running_phone_qr);
  }
}
