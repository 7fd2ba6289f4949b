package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import in.drarotix.dealer.di.RetrofitNetworkModule;

import java.util.Set;

import app.collect.FrozenCollection;
import app.collect.FrozenSet;
import app.core.TaggedHolder;
import app.inject.InstanceProvider;
import app.inject.ProviderCache;

/**
 * Root component; owns the application context module, the network module and nine providers, and
 * every child component receives this instance.
 */
public final class SingletonComponentImpl
  extends SingletonComponentBase
{
  public final ApplicationContextModule applicationContextModule;
  
  public final SingletonComponentImpl selfComponent;
  
  public final RetrofitNetworkModule retrofitNetworkModule;
  
  public final InstanceProvider switchingProvider1;

  public final InstanceProvider sharedPrefManagerProvider;
  
  public final InstanceProvider switchingProvider3;
  
  public final InstanceProvider switchingProvider2;
  
  public final InstanceProvider switchingProvider4;
  
  public final InstanceProvider switchingProvider5;
  
  public final InstanceProvider switchingProvider6;
  
  public final InstanceProvider switchingProvider7;
  
  public final InstanceProvider switchingProvider8;
  
  public SingletonComponentImpl(ApplicationContextModule applicationContextModule, RetrofitNetworkModule retrofitNetworkModule)
  {
    // Set first because every provider below receives selfComponent.
    selfComponent = this;
    this.applicationContextModule = applicationContextModule;
    this.retrofitNetworkModule = retrofitNetworkModule;
    // Field names follow the index passed, not creation order: index 1 is created first, and index
    // 0 backs sharedPrefManagerProvider.
    switchingProvider1 = ProviderCache.cache(new ServiceProviderFactory(selfComponent, 1));
    sharedPrefManagerProvider = ProviderCache.cache(new ServiceProviderFactory(selfComponent, 0));
    switchingProvider3 = ProviderCache.cache(new ServiceProviderFactory(selfComponent, 3));
    switchingProvider2 = ProviderCache.cache(new ServiceProviderFactory(selfComponent, 2));
    switchingProvider4 = ProviderCache.cache(new ServiceProviderFactory(selfComponent, 4));
    switchingProvider5 = ProviderCache.cache(new ServiceProviderFactory(selfComponent, 5));
    switchingProvider6 = ProviderCache.cache(new ServiceProviderFactory(selfComponent, 6));
    switchingProvider7 = ProviderCache.cache(new ServiceProviderFactory(selfComponent, 7));
    switchingProvider8 = ProviderCache.cache(new ServiceProviderFactory(selfComponent, 8));
  }
  
  @Override
  public final Set getDisableFragmentGetContextFix()
  {
    int flags = FrozenCollection.FLAGS;
    // Always returns the shared empty FrozenSet, so no flag value is supplied.
    return FrozenSet.EMPTY;
  }
  
  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder()
  {
    // Both builders are a TaggedHolder over this component, told apart only by the tag 11 or 12.
    return new TaggedHolder(selfComponent, 11);
  }
  
  @Override
  public final ServiceComponentBuilder serviceComponentBuilder()
  {
    return new TaggedHolder(selfComponent, 12);
  }
}
