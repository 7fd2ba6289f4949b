/*
 * Abstract binding for the fragment_users_list layout. It exposes ten of the layout's views as
 * final fields and holds three bound values, bulkAction, status and totalCount, which the concrete
 * subclass turns into visibilities and texts. The static inflate and bind factories all route to
 * ViewDataBinding with that same layout ID and return the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class UserListBinding extends ViewDataBinding {
  /**
   * Zero means no observable fields are watched by this binding.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final AppCompatButton btnBulkLock;

  public final AppCompatButton btnBulkUnlock;

  public final ImageView iconBack;

  public final ImageView iconSearch;

  public final TextView textviewtotalcustomer;

  public final TextView titletext;

  public final RecyclerView userList;

  public final AppCompatButton searchButton;

  public final SearchView searchViewBulk;

  public final SwipeRefreshLayout userSwipeRefreshLayout;

  /**
   * Decides which bulk buttons show: the concrete binding compares it with "bulk_lock" and
   * "bulk_unlock". Whether it is null also decides how iconSearch is shown.
   */
  public String bulkAction;

  /**
   * The concrete binding compares this with "active" to choose the title text.
   */
  public String status;

  /**
   * Boxed, so it may be null, in which case the concrete binding writes null to the total-customer
   * text.
   */
  public Integer totalCount;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public UserListBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatButton btnBulkLock, AppCompatButton btnBulkUnlock, ImageView iconBack,
      ImageView iconSearch, TextView textviewtotalcustomer, TextView titletext,
      RecyclerView userList, AppCompatButton searchButton, SearchView searchViewBulk,
      SwipeRefreshLayout userSwipeRefreshLayout) {
    // Passes 0 as the local field count, matching LOCAL_FIELD_COUNT.
    super((Object) _bindingComponent, _root, 0);
    this.btnBulkLock = btnBulkLock;
    this.btnBulkUnlock = btnBulkUnlock;
    this.iconBack = iconBack;
    this.iconSearch = iconSearch;
    this.textviewtotalcustomer = textviewtotalcustomer;
    this.titletext = titletext;
    this.userList = userList;
    this.searchButton = searchButton;
    this.searchViewBulk = searchViewBulk;
    this.userSwipeRefreshLayout = userSwipeRefreshLayout;
  }

  public abstract void setBulkAction(String bulkAction);

  public abstract void setStatus(String status);

  public abstract void setTotalCount(Integer totalCount);

  @NonNull
  public static UserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in its no-parent twin, always with fragment_users_list.
    return ViewDataBinding.<UserListBinding>inflateInternal(inflater, R.layout.fragment_users_list, root, attachToRoot, component);
  }

  @NonNull
  public static UserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserListBinding>inflateInternal(inflater, R.layout.fragment_users_list, null, false, component);
  }

  /**
   * The view must be the root of a fragment_users_list tree, because the result is cast to
   * UserListBinding.
   */
  public static UserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserListBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_users_list);
  }
}
