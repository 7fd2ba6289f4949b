package app.service;

import app.dashboard.DashboardRepository;
import app.di.ServiceComponentImpl;
import app.di.SingletonComponentImpl;
import app.prefs.SharedPrefManager;
import in.drarotix.dealer.dashboard.data.remote.DashboardAuth;
import in.drarotix.dealer.services.MyFirebaseMessagingService;

/**
 * Hilt's MyFirebaseMessagingService_GeneratedInjector: the service component fills the service's
 * @Inject fields from the application-wide bindings (MyFirebaseMessagingService.onCreate calls it).
 */
public interface ServiceInjector {

    default void injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
        SingletonComponentImpl singletonComponent = ((ServiceComponentImpl) this).singletonComponent;
        // kind 3: the repository's CommonResponseModel handling, the answer of the token upload
        instance.dashboardAuth = new DashboardRepository((DashboardAuth) singletonComponent.dashboardAuthProvider.get(), 3);
        instance.sharedPreferences = (SharedPrefManager) singletonComponent.sharedPrefManagerProvider.get();
    }
}
