/*
 * Builds view models by integer id for the view model component: each get() switches on the id
 * fixed at construction and assembles a fresh object with new, pulling dependencies such as the
 * preference manager, WorkManager, application context and remote API objects from the singleton
 * component. ViewModelComponentImpl creates one instance per id 0 to 27 and hands them out through
 * its class-name map, so the id here and the key there must describe the same class. Any other id
 * fails at get() time, not at construction.
 */
package app.di;

import androidx.work.WorkManager;

import app.dialog.SweetAlertDialogFactory;
import app.auth.AuthRepository;
import app.common.BusyTracker;
import app.core.DialogHelper;
import app.core2.ComponentProvider;
import app.dashboard.DashboardRepository;
import app.dashboard.DashboardRepository2;
import dagger.internal.Provider;
import app.login.LoginFragmentBinding;
import app.prefs.SharedPrefManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import in.drarotix.dealer.auth.data.remote.AuthApi;
import in.drarotix.dealer.dashboard.data.remote.DashboardAuth;
import in.drarotix.dealer.user_details_e_one.data.remote.UserDetailsApi;
import in.drarotix.dealer.user_details_e_two.data.remote.UserDetailE2Api;
import in.drarotix.dealer.userslist.data.remote.UsersListAPI;
import in.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper;

public final class SwitchingProvider implements Provider {
    /**
     * Selects the case in get(); valid values are 0 to 27.
     */
    public final int providerId;
    /**
     * Source of the saved-state handle for cases that take one, and a second path to the singleton
     * component through its appComponent field.
     */
    public final ViewModelComponentImpl viewModelComponent;
    /**
     * ViewModelComponentImpl passes its own appComponent here, so this and
     * viewModelComponent.appComponent are the same object in that setup, and both lookup paths
     * below reach the same providers.
     */
    public final SingletonComponentImpl appComponent;

    /**
     * Only stores the three values; the id is not checked until get().
     */
    public SwitchingProvider(SingletonComponentImpl appComponent, ViewModelComponentImpl viewModelComponent,  int providerId) {
        this.appComponent = appComponent;
      this.viewModelComponent = viewModelComponent;
      this.providerId = providerId;
    }

    /**
     * Each call constructs a new instance, so two calls with the same id give two distinct
     * objects; whether their dependencies are shared depends on the singleton component's
     * providers. Constructor arguments are evaluated left to right, so the provider get() calls
     * happen in argument order.
     */
    @Override
    public final Object get() {
        switch (providerId) {
            // Takes the saved-state handle plus a DashboardRepository over the dashboard auth with
            // int 0; each DashboardRepository site passes its own int, 0 to 11 across the cases,
            // so keep each int with its case when moving code.
            case 0:
                return new app.customer.AddCustomerViewModel(viewModelComponent.savedStateHandle, new DashboardRepository((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 0), (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule));

            case 1:
                return new app.customer.CustomerSyncViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), new DashboardRepository((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 1), (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get());

            case 2:
                // DashboardRepository2 uses its own int set, and values repeat across cases: 1
                // appears for both case 6 and case 9.
                return new app.userdetail.EmiViewModel(new DashboardRepository2((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 3), ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule));

            case 3:
                // The dialog factory gets 7 here and at every other SweetAlertDialogFactory site
                // in this switch.
                return new app.customer.LoanFormViewModel(viewModelComponent.savedStateHandle, new SweetAlertDialogFactory(7), new DashboardRepository2((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 0), ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get());

            case 4:
                return new app.dealer.viewmodel.SessionViewModel((SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get());

            case 5:
                // Cases 5 and 10 construct with no arguments and touch neither component.
                return new app.customer.DashboardUiState();

            case 6:
                // The preference provider is asked twice here, once for the view model and once
                // inside DialogHelper; the dialog chain is factory, then SweetAlertDialogHelper,
                // then DialogHelper. Two repositories of different types share the same auth
                // provider.
                return new app.customer.MainViewModel((SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get(), (WorkManager) this.appComponent.workManagerProvider.get(), new DialogHelper((SharedPrefManager) this.viewModelComponent.appComponent.sharedPrefManagerProvider.get(), new SweetAlertDialogHelper(new SweetAlertDialogFactory(7))), new DashboardRepository((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 2), new DashboardRepository2((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 1));

            case 7:
                return new app.customer.SettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), new DashboardRepository((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 3), (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get());

            case 8:
                // Same DialogHelper chain as case 6, built anew, so the two view models never
                // share a helper object.
                return new app.customer.LoginViewModel((SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get(), new DialogHelper((SharedPrefManager) this.viewModelComponent.appComponent.sharedPrefManagerProvider.get(), new SweetAlertDialogHelper(new SweetAlertDialogFactory(7))), new DashboardRepository((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 4));

            case 9:
                return new app.customer.AccountViewModel(new DashboardRepository2((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 1), (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule));

            case 10:
                return new app.userdetail.SignatureViewModel();

            case 11:
                // Only case to build a ComponentProvider; it reads the context through
                // viewModelComponent.appComponent rather than appComponent, which is the same
                // component under ViewModelComponentImpl.
                return new app.image.ImageViewModel(new ComponentProvider(ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.appComponent.applicationContextModule), 1));

            case 12:
                return new app.userdetail.LoanPaymentViewModel(new DashboardRepository2((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 4), ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule));

            case 13: {
                // Preferences are resolved before the dashboard auth
                SharedPrefManager sharedPrefManager = (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get();
                return new app.customer.ListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), new DashboardRepository((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 5), sharedPrefManager);
            }

            case 14:
                // Cases 14 and 16 use AuthRepository over the auth API with ints 0 and 1 instead
                // of the dashboard repositories.
                return new app.dealer.viewmodel.DealerViewModel(new AuthRepository((AuthApi) this.viewModelComponent.appComponent.authApiProvider.get(), 0), (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get());

            case 15:
                return new app.customer.RecordViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), new DashboardRepository((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 6), (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get());

            case 16:
                return new app.dealer.viewmodel.ProfileViewModel(new AuthRepository((AuthApi) this.viewModelComponent.appComponent.authApiProvider.get(), 1), ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule));

            case 17: {
                // Preferences are resolved before the dashboard auth
                SharedPrefManager sharedPrefManager = (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get();
                return new app.customer.DashboardViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), new DashboardRepository((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 7), sharedPrefManager);
            }

            case 18:
                return new app.customer.DealerViewModel(new DashboardRepository2((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 2), (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule));

            case 19:
                return new app.customer.DealerListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), new DashboardRepository((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 8), (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get());

            case 20:
                return new app.userdetail.LoanViewModel(new DashboardRepository((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 11), ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule));

            case 21:
                return new app.devicecontrol.LockMessageViewModel((SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get());

            case 22:
                // Cases 0, 3, 22, 24, 25 and 26 read viewModelComponent.savedStateHandle, so those
                // view models see the handle given when that component was created.
                return new app.userdetail.UserDetailsViewModel(viewModelComponent.savedStateHandle, (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get());

            case 23:
                return new app.customer.ProfileViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), new DashboardRepository((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 9), (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get());

            case 24:
                // buildUsersListRepository returns a BusyTracker over the context and users-list
                // API; the last argument is a LoginFragmentBinding over the context and both
                // user-detail APIs.
                return new app.devicecontrol.DeviceControlViewModel(new SweetAlertDialogHelper(new SweetAlertDialogFactory(7)), viewModelComponent.savedStateHandle, (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get(), ViewModelComponentImpl.buildUsersListRepository(viewModelComponent), new LoginFragmentBinding(ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.appComponent.applicationContextModule), (UserDetailsApi) this.viewModelComponent.appComponent.userDetailsApiProvider.get(), (UserDetailE2Api)
                this.viewModelComponent.appComponent.userDetailE2ApiProvider.get()));

            case 25:
                // Two BusyTrackers go in: one from buildUsersListRepository with context and
                // users-list API, and one built here with context, user-details API and
                // preferences, so BusyTracker takes both argument lists.
                return new app.userdetail.UserActionViewModel(new SweetAlertDialogHelper(new SweetAlertDialogFactory(7)), viewModelComponent.savedStateHandle, (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get(), ViewModelComponentImpl.buildUsersListRepository(viewModelComponent), new BusyTracker(ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.appComponent.applicationContextModule), (UserDetailsApi) this.viewModelComponent.appComponent.userDetailsApiProvider.get(), (SharedPrefManager) this.viewModelComponent.appComponent.sharedPrefManagerProvider.get()));

            case 26:
                // The users-list API provider is called twice, once inside
                // buildUsersListRepository and once for the direct argument.
                return new app.dealer.users.UsersViewModel(viewModelComponent.savedStateHandle, (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get(), ViewModelComponentImpl.buildUsersListRepository(viewModelComponent), (UsersListAPI) this.appComponent.usersListApiProvider.get());

            case 27:
                return new app.customer.BannerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), new DashboardRepository((DashboardAuth) this.viewModelComponent.appComponent.dashboardAuthProvider.get(), 10), (SharedPrefManager) this.appComponent.sharedPrefManagerProvider.get());

            default:
                // Reached for any id outside 0 to 27; the id is boxed as the error's detail
                // message.
                throw new AssertionError(this.providerId);
        }
    }
}
