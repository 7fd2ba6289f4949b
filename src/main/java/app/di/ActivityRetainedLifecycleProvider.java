/*
 * Provider that calls Hilt's lifecycle factory on each get; ActivityRetainedComponentImpl wraps it
 * in DoubleCheck so it runs only once there.
 */
package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider
  implements Provider
{
  @Override
  public final Object get()
  {
    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
  }
}
