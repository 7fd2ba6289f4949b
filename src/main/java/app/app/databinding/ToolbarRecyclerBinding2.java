/*
 * Abstract binding for the fragment_code_history layout: a back icon, the code-history
 * RecyclerView, a progress bar and a refresh icon. CodeHistoryBindingImpl2 passes in the first
 * two, and the constructor looks up the other two under the root by id. The static helpers inflate
 * or bind this layout through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final ImageView iconBack;
    @NonNull
    public final RecyclerView rvCodeHistory;
    /**
     * Taken from the root's view tree when the binding is built, not from the mapper's view array.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView iconRefresh;

    public ToolbarRecyclerBinding2(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root, @NonNull
                                   ImageView iconBack, @NonNull
                                   RecyclerView rvCodeHistory) {
        // No observable fields are tracked, which matches CodeHistoryBindingImpl2, whose
        // onFieldChange always returns false.
        super((Object) _bindingComponent, _root, 0);
        this.iconBack = iconBack;
        this.rvCodeHistory = rvCodeHistory;
        // The loading spinner and the refresh icon carry no binding expression; the mapper hands
        // over only the back icon and the list, so these two are found under the root by id.
        this.progressBar = _root.findViewById(R.id.progressBar);
        this.iconRefresh = _root.findViewById(R.id.iconRefresh);
    }

  @NonNull
  public static ToolbarRecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarRecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component-taking overloads are deprecated; the overloads above pass DataBindingUtil's
    // default component instead.
    return ViewDataBinding.<ToolbarRecyclerBinding2>inflateInternal(inflater, R.layout.fragment_code_history, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarRecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarRecyclerBinding2>inflateInternal(inflater, R.layout.fragment_code_history, null, false, component);
  }

  public static ToolbarRecyclerBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarRecyclerBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_code_history rather than
    // inflating again.
    return (ToolbarRecyclerBinding2) ViewDataBinding.bind(component, view, R.layout.fragment_code_history);
  }
}
