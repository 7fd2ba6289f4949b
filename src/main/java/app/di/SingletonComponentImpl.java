/*
 * Root component for the application: it holds the application context and network modules and a
 * set of providers that the child components read from. Each provider is a ServiceProviderFactory
 * bound to this component and an integer that selects its binding, wrapped in DoubleCheck so its
 * value is built on the first get and reused after that. Child components come from the retained
 * and service builders, each bound back to this instance.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import in.drarotix.dealer.di.RetrofitNetworkModule;

import java.util.Set;

import java.util.Collections;
import app.core.TaggedHolder;
import app.core.TaggedServiceHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SingletonComponentImpl
  extends SingletonComponentBase
{
  public final ApplicationContextModule applicationContextModule;
  
  /**
   * Always this; handed to every provider factory and builder so they can reach the other
   * providers.
   */
  public final SingletonComponentImpl selfComponent;
  
  public final RetrofitNetworkModule retrofitNetworkModule;
  
  public final Provider provideSharedPreferencesProvider;

  public final Provider sharedPrefManagerProvider;
  
  public final Provider retrofitProvider;
  
  public final Provider userDetailsApiProvider;
  
  public final Provider dashboardAuthProvider;
  
  public final Provider workManagerProvider;
  
  public final Provider authApiProvider;
  
  public final Provider usersListApiProvider;
  
  public final Provider userDetailE2ApiProvider;
  
  /**
   * Both modules are stored as given; the constructor itself calls neither of them.
   */
  public SingletonComponentImpl(ApplicationContextModule applicationContextModule, RetrofitNetworkModule retrofitNetworkModule)
  {
    selfComponent = this;
    this.applicationContextModule = applicationContextModule;
    this.retrofitNetworkModule = retrofitNetworkModule;
    // Index 1 (the preferences) is created first, and index 0 backs sharedPrefManagerProvider.
    provideSharedPreferencesProvider = DoubleCheck.provider(new ServiceProviderFactory(selfComponent, 1));
    sharedPrefManagerProvider = DoubleCheck.provider(new ServiceProviderFactory(selfComponent, 0));
    // DoubleCheck defers creation to the first get, so these lines only wire providers and no
    // value exists until something asks for it.
    retrofitProvider = DoubleCheck.provider(new ServiceProviderFactory(selfComponent, 3));
    userDetailsApiProvider = DoubleCheck.provider(new ServiceProviderFactory(selfComponent, 2));
    dashboardAuthProvider = DoubleCheck.provider(new ServiceProviderFactory(selfComponent, 4));
    workManagerProvider = DoubleCheck.provider(new ServiceProviderFactory(selfComponent, 5));
    authApiProvider = DoubleCheck.provider(new ServiceProviderFactory(selfComponent, 6));
    usersListApiProvider = DoubleCheck.provider(new ServiceProviderFactory(selfComponent, 7));
    userDetailE2ApiProvider = DoubleCheck.provider(new ServiceProviderFactory(selfComponent, 8));
  }
  
  @Override
  public final Set getDisableFragmentGetContextFix()
  {
    // Always returns the shared empty set, so no flag value is supplied.
    return Collections.emptySet();
  }
  
  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder()
  {
    // Both builders hold this component; the tag is 11 for the retained builder and 12 for services.
    return new TaggedHolder(selfComponent, 11);
  }
  
  @Override
  public final ServiceComponentBuilder serviceComponentBuilder()
  {
    // Like retainedComponentBuilder, this returns a new holder on each call.
    return new TaggedServiceHolder(selfComponent, 12);
  }
}
