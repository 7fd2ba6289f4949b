/*
 * Declares the views and the bindable CodeHistoryDataList for the list_item_codehistory row, plus
 * static factories that inflate or bind that layout. A concrete subclass implements setCodeHistory
 * to store the item and schedule a rebind that fills the text views. Each default-component
 * overload delegates to a deprecated one that takes the component as an Object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.dashboard.data.dtos.CodeHistoryDataList;

public abstract class CodeHistoryBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the current row item. It is set through setCodeHistory so the subclass can mark it
     * dirty.
     */
    @Bindable
    public CodeHistoryDataList codeHistory;
    public final TextView tvTransferDate;
    public final TextView tvReceivedBy;
    public final TextView tvSendBy;
    public final TextView tvNumberOfKeys;
    public final TextView tvSrNo;

    public CodeHistoryBinding(DataBindingComponent bindingComponent, @NonNull View root, TextView tvTransferDate, TextView tvReceivedBy, TextView tvSendBy, TextView tvNumberOfKeys, TextView tvSrNo) {
        // Zero local field ids, so nothing here observes an observable field.
        super((Object) bindingComponent, root, DEFAULT_INDEX);
        this.tvTransferDate = tvTransferDate;
        this.tvReceivedBy = tvReceivedBy;
        this.tvSendBy = tvSendBy;
        this.tvNumberOfKeys = tvNumberOfKeys;
        this.tvSrNo = tvSrNo;
    }

    /**
     * Implementations must store the item and request a rebind; the views do not change until
     * executeBindings runs.
     */
    public abstract void setCodeHistory(@Nullable CodeHistoryDataList codeHistory);

  @NonNull
  public static CodeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and may be null; attachToRoot controls whether the row is added
    // to it.
    return ViewDataBinding.<CodeHistoryBinding>inflateInternal(inflater, R.layout.list_item_codehistory, root, attachToRoot, component);
  }

  @NonNull
  public static CodeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<CodeHistoryBinding>inflateInternal(inflater, R.layout.list_item_codehistory, null, false, component);
  }

  public static CodeHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodeHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from list_item_codehistory.
    return (CodeHistoryBinding) ViewDataBinding.bind(component, view, R.layout.list_item_codehistory);
  }
}
