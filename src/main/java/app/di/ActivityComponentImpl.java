package app.di;

import androidx.room.z_2;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

import app.builders.FragmentComponentBuilderImpl;
import app.collect.FrozenMap;
import app.inject.DelegatingMap;
import app.util.Checks;

/**
 * Activity-scoped component; holds its singleton and retained parents and passes both, plus
 * itself, down to fragment components.
 */
public final class ActivityComponentImpl
  extends ActivityComponentBase
{
  public final ActivityComponentImpl selfComponent;
  
  public final ActivityRetainedComponentImpl activityRetainedComponent;
  
  public final SingletonComponentImpl singletonComponent;
  
  public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent)
  {
    selfComponent = this;
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
  
  /**
   * Builds a fresh key map on every call, and getHiltInternalFactoryFactory calls it each time a
   * factory is requested.
   */
  @Override
  public final Map getViewModelKeys()
  {
    // The size 28 matches the number of k calls below; adding or removing a key means updating
    // both.
    Checks.requireNonNegative(28, "expectedSize");
    z_2 keysBuilder = new z_2(28, 6);
    Boolean present = Boolean.TRUE;
    keysBuilder.k("j9.a", present);
    keysBuilder.k("j9.b", present);
    keysBuilder.k("s9.c", present);
    keysBuilder.k("j9.e", present);
    keysBuilder.k("e9.a", present);
    keysBuilder.k("j9.f", present);
    keysBuilder.k("j9.h", present);
    keysBuilder.k("j9.i", present);
    keysBuilder.k("j9.k", present);
    keysBuilder.k("j9.l", present);
    keysBuilder.k("s9.d", present);
    keysBuilder.k("ea.g", present);
    keysBuilder.k("s9.e", present);
    keysBuilder.k("j9.m", present);
    keysBuilder.k("e9.d", present);
    keysBuilder.k("j9.n", present);
    keysBuilder.k("e9.e", present);
    keysBuilder.k("j9.o", present);
    keysBuilder.k("j9.q", present);
    keysBuilder.k("j9.r", present);
    keysBuilder.k("s9.f", present);
    keysBuilder.k("w9.a", present);
    keysBuilder.k("s9.g", present);
    keysBuilder.k("j9.s", present);
    keysBuilder.k("w9.e", present);
    keysBuilder.k("s9.l", present);
    keysBuilder.k("ca.b", present);
    keysBuilder.k("j9.t", present);
    FrozenMap keys = keysBuilder.b();
    return new DelegatingMap(keys);
  }
  
  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder()
  {
    // Passes selfComponent so fragments can reach this activity's view model factory.
    return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, selfComponent);
  }
  
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
  {
    // Each factory gets its own ViewModelComponentBuilderImpl, sharing the singleton and retained
    // components but no builder state.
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
    // View components take no parent references, and ViewComponentImpl holds no state.
    return new ViewComponentBuilderImpl();
  }
}
