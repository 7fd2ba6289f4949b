package app.di;

import androidx.lifecycle.v0_2;
import androidx.room.z_2;

import app.check.Checks;
import app.collect.ReadOnlyMap;
import app.common.BusyTracker;
import app.inject.ClassKeyMap;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import in.drarotix.dealer.userslist.data.remote.UsersListAPI;

import java.util.Map;

 /**
  * Component for a single view model scope. It holds the saved-state handle and one
  * SwitchingProvider per view model.
  */
 public final class ViewModelComponentImpl extends ViewModelComponentBase {
    public final SingletonComponentImpl  appComponent;
  public final v0_2 savedStateHandle;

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

  public ViewModelComponentImpl(
      SingletonComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, v0_2 savedStateHandle) {
    this.appComponent = appComponent;
    this.savedStateHandle = savedStateHandle;

      // Ids run 0 through 27 with no gaps and must match the cases in SwitchingProvider.get. A
      // swapped id makes a map key hand out another view model's instance. Building these
      // providers creates nothing, because objects are made only when get() is called.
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
     * Builds a new BusyTracker from the application context and UsersListAPI on every call.
     * Several SwitchingProvider cases rely on this and never share one.
     */
    public static BusyTracker buildUsersListRepository(ViewModelComponentImpl viewModelComponent) {
        SingletonComponentImpl appComponent;
        return new BusyTracker(
                ApplicationContextModule_ProvideContextFactory.provideContext(
                        (appComponent = viewModelComponent.appComponent).applicationContextModule
                ),
                (UsersListAPI) appComponent.usersListApiProvider.get()
        );
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {

      return ReadOnlyMap.EMPTY;

    }

    @Override
    public final Map getHiltViewModelMap() {
        // Keys are the view model class names used for lookup
        Checks.requireNonNegative(28, "expectedSize");
        // The first argument, 28, matches the number of entries added below. Change it when
        // entries are added or removed.
        z_2 mapBuilder = new z_2(28, 6);
        // Each key must sit next to the provider whose SwitchingProvider case builds that view
        // model. For example, "j9.a" pairs with id 0, which builds j9.a_2.
        mapBuilder.k("j9.a", addCustomerViewModelProvider);
        mapBuilder.k("j9.b", settingsViewModelProvider);
        mapBuilder.k("s9.c", emiViewModelProvider);
        mapBuilder.k("j9.e", loanFormViewModelProvider);
        mapBuilder.k("e9.a", preferenceViewModelProvider);
        mapBuilder.k("j9.f", dashboardUiStateProvider);
        mapBuilder.k("j9.h", mainViewModelProvider);
        mapBuilder.k("j9.i", customerSyncViewModelProvider);
        mapBuilder.k("j9.k", loginViewModelProvider);
        mapBuilder.k("j9.l", accountViewModelProvider);
        mapBuilder.k("s9.d", detailViewModelProvider);
        mapBuilder.k("ea.g", imageViewModelProvider);
        mapBuilder.k("s9.e", emiDetailViewModelProvider);
        mapBuilder.k("j9.m", dealerListViewModelProvider);
        mapBuilder.k("e9.d", loginStateViewModelProvider);
        mapBuilder.k("j9.n", bannerViewModelProvider);
        mapBuilder.k("e9.e", authViewModelProvider);
        mapBuilder.k("j9.o", userProfileViewModelProvider);
        mapBuilder.k("j9.q", dealerViewModelProvider);
        mapBuilder.k("j9.r", listViewModelProvider);
        mapBuilder.k("s9.f", customerViewModelProvider);
        mapBuilder.k("w9.a", sessionViewModelProvider);
        mapBuilder.k("s9.g", stateViewModelProvider);
        mapBuilder.k("j9.s", loanViewModelProvider);
        mapBuilder.k("w9.e", deviceControlViewModelProvider);
        mapBuilder.k("s9.l", userActionViewModelProvider);
        mapBuilder.k("ca.b", usersViewModelProvider);
        mapBuilder.k("j9.t", dashboardViewModelProvider);
        ReadOnlyMap viewModelMap = mapBuilder.b();
        // The built map is wrapped, not handed out directly, so callers get the ClassKeyMap view.
        return new ClassKeyMap(viewModelMap);
    }

}
