/*
 * Declares the typed view holder for the fragment_app_qr layout, with three text views, two image
 * views and a bindable title string. ToolbarStepBindingImpl implements setTitle and the refresh
 * logic. This class keeps the views and provides static inflate and bind factories for that
 * layout, which fall back to DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarStepBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView btnStep1;
    @NonNull
    public final TextView btnStep2;
    @NonNull
    public final ImageView stepTwoIcon;
    @NonNull
    public final ImageView iconBack;

    /**
     * Set through setTitle and read by the subclass on the next binding pass; it may be null.
     */
    public String mTitle;

    /**
     * Parameters run btnStep1, btnStep2, iconBack, stepTwoIcon, contentText, which is not the
     * field order above, so callers must pass the views in this sequence.
     */
    public ToolbarStepBinding(DataBindingComponent _bindingComponent, View _root, TextView btnStep1, TextView btnStep2, ImageView iconBack, ImageView stepTwoIcon, TextView contentText) {
        super((Object) _bindingComponent, _root, 0);
        this.btnStep1 = btnStep1;
        this.btnStep2 = btnStep2;
        this.iconBack = iconBack;
        this.stepTwoIcon = stepTwoIcon;
        this.contentText = contentText;
    }

    public abstract void setTitle(@Nullable String title);

  @NonNull
  public static ToolbarStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarStepBinding>inflateInternal(inflater, R.layout.fragment_app_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the layout's root unattached, without
    // parent-supplied layout params.
    return ViewDataBinding.<ToolbarStepBinding>inflateInternal(inflater, R.layout.fragment_app_qr, null, false, component);
  }

  public static ToolbarStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarStepBinding) ViewDataBinding.bind(component, view, R.layout.fragment_app_qr);
  }
}
