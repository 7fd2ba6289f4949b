/*
 * Concrete activity-level component that keeps the singleton and activity-retained components it
 * was built from and hands them on to each child builder it creates. Fragment builders get all
 * three components, view model builders get the singleton and retained ones, and view builders get
 * none. View model creation runs through getHiltInternalFactoryFactory, which pairs the fixed set
 * of view model class names from getViewModelKeys with a fresh ViewModelComponentBuilderImpl.
 */
package app.di;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

import app.builders.FragmentComponentBuilderImpl;

public final class ActivityComponentImpl
  extends ActivityComponentBase
{
  /**
   * Always this instance; it is passed to FragmentComponentBuilderImpl so fragment components can
   * reach back to this activity component.
   */
  public final ActivityComponentImpl selfComponent;
  
  public final ActivityRetainedComponentImpl activityRetainedComponent;
  
  public final SingletonComponentImpl singletonComponent;
  
  public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent)
  {
    selfComponent = this;
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
  
  @Override
  public final Map getViewModelKeys()
  {
    // The capacity of 28 matches the 28 puts below, so keep it in step when a view model name is
    // added or removed.
    MapBuilder keysBuilder = MapBuilder.newMapBuilder(28);
    // Only the key set matters here; every name maps to the same TRUE marker.
    Boolean present = Boolean.TRUE;
    keysBuilder.put("app.customer.AddCustomerViewModel", present);
    keysBuilder.put("app.customer.CustomerSyncViewModel", present);
    keysBuilder.put("app.userdetail.EmiViewModel", present);
    keysBuilder.put("app.customer.LoanFormViewModel", present);
    keysBuilder.put("app.dealer.viewmodel.SessionViewModel", present);
    keysBuilder.put("app.customer.DashboardUiState", present);
    keysBuilder.put("app.customer.MainViewModel", present);
    keysBuilder.put("app.customer.SettingsViewModel", present);
    keysBuilder.put("app.customer.LoginViewModel", present);
    keysBuilder.put("app.customer.AccountViewModel", present);
    keysBuilder.put("app.userdetail.SignatureViewModel", present);
    keysBuilder.put("app.image.ImageViewModel", present);
    keysBuilder.put("app.userdetail.LoanPaymentViewModel", present);
    keysBuilder.put("app.customer.ListViewModel", present);
    keysBuilder.put("app.dealer.viewmodel.DealerViewModel", present);
    keysBuilder.put("app.customer.RecordViewModel", present);
    keysBuilder.put("app.dealer.viewmodel.ProfileViewModel", present);
    keysBuilder.put("app.customer.DashboardViewModel", present);
    keysBuilder.put("app.customer.DealerViewModel", present);
    keysBuilder.put("app.customer.DealerListViewModel", present);
    keysBuilder.put("app.userdetail.LoanViewModel", present);
    keysBuilder.put("app.devicecontrol.LockMessageViewModel", present);
    keysBuilder.put("app.userdetail.UserDetailsViewModel", present);
    keysBuilder.put("app.customer.ProfileViewModel", present);
    keysBuilder.put("app.devicecontrol.DeviceControlViewModel", present);
    keysBuilder.put("app.userdetail.UserActionViewModel", present);
    keysBuilder.put("app.dealer.users.UsersViewModel", present);
    keysBuilder.put("app.customer.BannerViewModel", present);
    Map keys = keysBuilder.build();
    // LazyClassKeyMap lets callers look these names up by class object; the whole map is rebuilt
    // on every call.
    return LazyClassKeyMap.of(keys);
  }
  
  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder()
  {
    // Returns a new builder on each call, bound to all three components.
    return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, selfComponent);
  }
  
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
  {
    // Calls getViewModelKeys and builds a new ViewModelComponentBuilderImpl on every call, so
    // nothing is cached between requests.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent));
  }
  
  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder()
  {
    return new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
  }
  
  @Override
  public final ViewComponentBuilder viewComponentBuilder()
  {
    // The view builder is given no components, and the ViewComponentImpl it builds holds no
    // fields.
    return new ViewComponentBuilderImpl();
  }
}
