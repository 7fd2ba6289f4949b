/*
 * Holds the view-model-scope state, the singleton component and a SavedStateHandle, and creates
 * one SwitchingProvider per id 0 to 27 in its constructor, passing itself so each provider can
 * reach the handle. getHiltViewModelMap exposes those providers keyed by view model class name,
 * and the assisted map is always empty. buildUsersListRepository is a static helper the providers
 * call to assemble a BusyTracker from this component's singleton dependencies.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import app.common.BusyTracker;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import in.drarotix.dealer.userslist.data.remote.UsersListAPI;

import java.util.Collections;
import java.util.Map;

 public final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * Shared with every SwitchingProvider built below, which also receive it directly.
     */
    public final SingletonComponentImpl  appComponent;
  /**
   * Read by the cases that need saved state; stored before the providers are created, so it is set
   * by the time any of them can run.
   */
  public final SavedStateHandle savedStateHandle;

    /**
     * Field names do not follow the class each provider builds; go by the id passed at
     * construction. For example settingsViewModelProvider has id 1, which builds
     * CustomerSyncViewModel.
     */
    public final SwitchingProvider addCustomerViewModelProvider;
    public final SwitchingProvider settingsViewModelProvider;
    public final SwitchingProvider emiViewModelProvider;
    public final SwitchingProvider loanFormViewModelProvider;
    public final SwitchingProvider preferenceViewModelProvider;
    public final SwitchingProvider dashboardUiStateProvider;
    public final SwitchingProvider mainViewModelProvider;
    public final SwitchingProvider customerSyncViewModelProvider;
    public final SwitchingProvider loginViewModelProvider;
    public final SwitchingProvider accountViewModelProvider;
    public final SwitchingProvider detailViewModelProvider;
    public final SwitchingProvider imageViewModelProvider;
    public final SwitchingProvider emiDetailViewModelProvider;
    public final SwitchingProvider dealerListViewModelProvider;
    public final SwitchingProvider loginStateViewModelProvider;
    public final SwitchingProvider bannerViewModelProvider;
    public final SwitchingProvider authViewModelProvider;
    public final SwitchingProvider userProfileViewModelProvider;
    public final SwitchingProvider dealerViewModelProvider;
    public final SwitchingProvider listViewModelProvider;
    public final SwitchingProvider customerViewModelProvider;
    public final SwitchingProvider sessionViewModelProvider;
    public final SwitchingProvider stateViewModelProvider;
    public final SwitchingProvider loanViewModelProvider;
    public final SwitchingProvider deviceControlViewModelProvider;
    public final SwitchingProvider userActionViewModelProvider;
    public final SwitchingProvider usersViewModelProvider;
    public final SwitchingProvider dashboardViewModelProvider;

  /**
   * Providers are created eagerly here but build nothing until get() is called; passing this while
   * the constructor runs is enough because they only store the reference.
   */
  public ViewModelComponentImpl(
      SingletonComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle) {
    this.appComponent = appComponent;
    this.savedStateHandle = savedStateHandle;

      // Ids run 0 to 27 with no gaps, matching the switch in SwitchingProvider; a new id needs a
      // new case there too, or get() throws AssertionError.
      this.addCustomerViewModelProvider = new SwitchingProvider(appComponent, this, 0);
      this.settingsViewModelProvider = new SwitchingProvider(appComponent, this, 1);
      this.emiViewModelProvider = new SwitchingProvider(appComponent, this, 2);
      this.loanFormViewModelProvider = new SwitchingProvider(appComponent, this, 3);
      this.preferenceViewModelProvider = new SwitchingProvider(appComponent, this, 4);
      this.dashboardUiStateProvider = new SwitchingProvider(appComponent, this, 5);
      this.mainViewModelProvider = new SwitchingProvider(appComponent, this, 6);
      this.customerSyncViewModelProvider = new SwitchingProvider(appComponent, this, 7);
      this.loginViewModelProvider = new SwitchingProvider(appComponent, this, 8);
      this.accountViewModelProvider = new SwitchingProvider(appComponent, this, 9);
      this.detailViewModelProvider = new SwitchingProvider(appComponent, this, 10);
      this.imageViewModelProvider = new SwitchingProvider(appComponent, this, 11);
      this.emiDetailViewModelProvider = new SwitchingProvider(appComponent, this, 12);
      this.dealerListViewModelProvider = new SwitchingProvider(appComponent, this, 13);
      this.loginStateViewModelProvider = new SwitchingProvider(appComponent, this, 14);
      this.bannerViewModelProvider = new SwitchingProvider(appComponent, this, 15);
      this.authViewModelProvider = new SwitchingProvider(appComponent, this, 16);
      this.userProfileViewModelProvider = new SwitchingProvider(appComponent, this, 17);
      this.dealerViewModelProvider = new SwitchingProvider(appComponent, this, 18);
      this.listViewModelProvider = new SwitchingProvider(appComponent, this, 19);
      this.customerViewModelProvider = new SwitchingProvider(appComponent, this, 20);
      this.sessionViewModelProvider = new SwitchingProvider(appComponent, this, 21);
      this.stateViewModelProvider = new SwitchingProvider(appComponent, this, 22);
      this.loanViewModelProvider = new SwitchingProvider(appComponent, this, 23);
      this.deviceControlViewModelProvider = new SwitchingProvider(appComponent, this, 24);
      this.userActionViewModelProvider = new SwitchingProvider(appComponent, this, 25);
      this.usersViewModelProvider = new SwitchingProvider(appComponent, this, 26);
      this.dashboardViewModelProvider = new SwitchingProvider(appComponent, this, 27);
  }

    /**
     * Returns a new BusyTracker over the application context and the users-list API on each call;
     * SwitchingProvider cases 24, 25 and 26 use it.
     */
    public static BusyTracker buildUsersListRepository(ViewModelComponentImpl viewModelComponent) {
        SingletonComponentImpl appComponent;
        // The local appComponent is assigned inside the first argument, and Java evaluates
        // arguments left to right, so it is set before the second argument reads
        // usersListApiProvider; swapping the arguments would not compile.
        return new BusyTracker(
                ApplicationContextModule_ProvideContextFactory.provideContext(
                        (appComponent = viewModelComponent.appComponent).applicationContextModule
                ),
                (UsersListAPI) appComponent.usersListApiProvider.get()
        );
    }

    /**
     * Returns the immutable empty map from Collections, so callers get no assisted entries and
     * cannot add to it.
     */
    @Override
    public final Map getHiltViewModelAssistedMap() {

      return Collections.emptyMap();

    }

    /**
     * Builds a fresh map on every call; values are providers, not view models, so nothing is
     * constructed until a caller invokes get() on the looked-up provider.
     */
    @Override
    public final Map getHiltViewModelMap() {
        // Keys are the view model class names used for lookup
            // The first argument, 28, matches the number of entries added below. Change it when
        // entries are added or removed.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(28);
        // Each key must sit next to the provider whose SwitchingProvider case builds that view
        // model. For example, AddCustomerViewModel pairs with id 0, which builds it.
        mapBuilder.put("app.customer.AddCustomerViewModel", addCustomerViewModelProvider);
        mapBuilder.put("app.customer.CustomerSyncViewModel", settingsViewModelProvider);
        mapBuilder.put("app.userdetail.EmiViewModel", emiViewModelProvider);
        mapBuilder.put("app.customer.LoanFormViewModel", loanFormViewModelProvider);
        mapBuilder.put("app.dealer.viewmodel.SessionViewModel", preferenceViewModelProvider);
        mapBuilder.put("app.customer.DashboardUiState", dashboardUiStateProvider);
        mapBuilder.put("app.customer.MainViewModel", mainViewModelProvider);
        // customerSyncViewModelProvider carries id 7, whose case builds SettingsViewModel, so this
        // pairing is correct even though the names look swapped with the key above.
        mapBuilder.put("app.customer.SettingsViewModel", customerSyncViewModelProvider);
        mapBuilder.put("app.customer.LoginViewModel", loginViewModelProvider);
        mapBuilder.put("app.customer.AccountViewModel", accountViewModelProvider);
        mapBuilder.put("app.userdetail.SignatureViewModel", detailViewModelProvider);
        mapBuilder.put("app.image.ImageViewModel", imageViewModelProvider);
        mapBuilder.put("app.userdetail.LoanPaymentViewModel", emiDetailViewModelProvider);
        mapBuilder.put("app.customer.ListViewModel", dealerListViewModelProvider);
        // Two classes are both named DealerViewModel in different packages; the package prefix
        // keeps the keys distinct: this one is id 14, the app.customer one further down is id 18.
        mapBuilder.put("app.dealer.viewmodel.DealerViewModel", loginStateViewModelProvider);
        mapBuilder.put("app.customer.RecordViewModel", bannerViewModelProvider);
        // Likewise two ProfileViewModel classes: app.dealer.viewmodel with id 16 here,
        // app.customer with id 23 below.
        mapBuilder.put("app.dealer.viewmodel.ProfileViewModel", authViewModelProvider);
        mapBuilder.put("app.customer.DashboardViewModel", userProfileViewModelProvider);
        mapBuilder.put("app.customer.DealerViewModel", dealerViewModelProvider);
        mapBuilder.put("app.customer.DealerListViewModel", listViewModelProvider);
        mapBuilder.put("app.userdetail.LoanViewModel", customerViewModelProvider);
        mapBuilder.put("app.devicecontrol.LockMessageViewModel", sessionViewModelProvider);
        mapBuilder.put("app.userdetail.UserDetailsViewModel", stateViewModelProvider);
        mapBuilder.put("app.customer.ProfileViewModel", loanViewModelProvider);
        mapBuilder.put("app.devicecontrol.DeviceControlViewModel", deviceControlViewModelProvider);
        mapBuilder.put("app.userdetail.UserActionViewModel", userActionViewModelProvider);
        mapBuilder.put("app.dealer.users.UsersViewModel", usersViewModelProvider);
        // Last of 28 entries; a new view model needs a field, a constructor line with the next id,
        // a SwitchingProvider case and an entry here.
        mapBuilder.put("app.customer.BannerViewModel", dashboardViewModelProvider);
        Map viewModelMap = mapBuilder.build();
        // The built map is wrapped, not handed out directly, so callers get the class-keyed view.
        return LazyClassKeyMap.of(viewModelMap);
    }

}
