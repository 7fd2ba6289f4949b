/*
 * Abstract binding for the loading_error_state layout that exposes its wait text, progress bar and
 * retry button. It declares no variables. Its inflate and bind helpers all resolve through
 * ViewDataBinding with this layout id, and the shorter overloads fill in the default
 * DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final TextView pleaseWait;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button retryButton;

    public LoadingBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root, @NonNull
                          TextView pleaseWait, @NonNull
                          ProgressBar progressBar, @NonNull
                          Button retryButton) {
        // Zero tells ViewDataBinding that no observable field is tracked for this layout.
        super((Object) _bindingComponent, _root, 0);
        this.pleaseWait = pleaseWait;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.loading_error_state, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the returned root to a container
    // itself.
    return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.loading_error_state, null, false, component);
  }

  public static LoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from loading_error_state.
    return (LoadingBinding) ViewDataBinding.bind(component, view, R.layout.loading_error_state);
  }
}
