/*
 * Abstract data-binding holder for the fragment_dash_board layout. It exposes the layout's views
 * as final fields, keeps the bound DashboardDetailModel and a LoginUserModel session, and offers
 * static inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout ID, and the result is the concrete subclass. Callers
 * then hand in data through the abstract setters, which that subclass implements and turns into
 * view updates.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.smarteist.autoimageslider.SliderView;

import app.core.DialogHelper;
import in.drarotix.dealer.auth.data.dtos.LoginUserModel;
import in.drarotix.dealer.dashboard.data.dtos.DashboardDetailModel;

public abstract class DashboardBinding extends ViewDataBinding {
  /**
   * Zero means this binding registers no observable fields to listen to.
   */
  public static final int LOCAL_FIELD_COUNT;

  /**
   * Holds the latest value given to setDashboardDetail, and the concrete binding reads it when it
   * rebinds. It stays null until that setter runs.
   */
  public DashboardDetailModel dashboardDetail;

  public final DrawerLayout drawerLayout;

  public final SliderView imageSlider;

  public final ImageView ivPendingUsers;

  public final ImageView ivTodaysActivation;

  public final TextView balancedKeysText;

  public final TextView txtNoUpcomingEmiFound;

  public final TextView pendingUsersText;

  public final TextView activeTodayText;

  public final NavigationView navView;

  public final ProgressBar progressBar;

  public final RecyclerView rvMenus;

  public final RecyclerView rvUpComingEMI;

  public final SwipeRefreshLayout swipeLayout;

  /**
   * This is not a view but a DialogHelper, which the concrete binding builds from the children of
   * the toolbar_custom view.
   */
  public final DialogHelper toolbarCustom;

  public final TextView txtViewAllPayment;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public DashboardBinding(DataBindingComponent _bindingComponent, View _root,
      DrawerLayout drawerLayout, SliderView imageSlider, ImageView ivPendingUsers,
      ImageView ivTodaysActivation, TextView balancedKeysText,
      TextView txtNoUpcomingEmiFound, TextView pendingUsersText, TextView activeTodayText,
      NavigationView navView, ProgressBar progressBar, RecyclerView rvMenus,
      RecyclerView rvUpComingEMI, SwipeRefreshLayout swipeLayout, DialogHelper toolbarCustom,
      TextView txtViewAllPayment) {
    // Passes 0 as the local field count, matching LOCAL_FIELD_COUNT.
    super((Object) _bindingComponent, _root, 0);
    this.drawerLayout = drawerLayout;
    this.imageSlider = imageSlider;
    this.ivPendingUsers = ivPendingUsers;
    this.ivTodaysActivation = ivTodaysActivation;
    this.balancedKeysText = balancedKeysText;
    this.txtNoUpcomingEmiFound = txtNoUpcomingEmiFound;
    this.pendingUsersText = pendingUsersText;
    this.activeTodayText = activeTodayText;
    this.navView = navView;
    this.progressBar = progressBar;
    this.rvMenus = rvMenus;
    this.rvUpComingEMI = rvUpComingEMI;
    this.swipeLayout = swipeLayout;
    this.toolbarCustom = toolbarCustom;
    this.txtViewAllPayment = txtViewAllPayment;
  }

  /**
   * The concrete binding implements this by storing the model, setting its dirty bit and
   * scheduling a rebind.
   */
  public abstract void setDashboardDetail(DashboardDetailModel dashboardDetail);

  /** The logged-in dealer (variable "session"); no view of the layout is bound to it. */
  @Nullable
  protected LoginUserModel mSession;

  /**
   * Unlike setDashboardDetail, the concrete version only stores the value and schedules no rebind.
   */
  public abstract void setSession(@Nullable LoginUserModel session);

  @Nullable
  public LoginUserModel getSession() {
    return mSession;
  }

  /**
   * Uses the app's default binding component. With attachToRoot true the inflated tree is added to
   * root, and root still supplies layout parameters when it is not attached.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardBinding>inflateInternal(inflater, R.layout.fragment_dash_board, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is neither attached nor given parent
   * layout parameters.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DashboardBinding>inflateInternal(inflater, R.layout.fragment_dash_board, null, false, component);
  }

  /**
   * The view must be the root of a fragment_dash_board tree, because the result is cast to
   * DashboardBinding.
   */
  public static DashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dash_board);
  }
}
