/*
 * Activity-retained component that keeps one retained lifecycle and creates activity component
 * builders bound to the singleton component and to itself.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import app.core.DialogHelper;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

public final class ActivityRetainedComponentImpl
  extends ActivityRetainedComponentBase
{
  public final Provider activityRetainedLifecycleProvider;
  
  public final ActivityRetainedComponentImpl selfComponent;
  
  public final SingletonComponentImpl singletonComponent;
  
  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent)
  {
    selfComponent = this;
    this.singletonComponent = singletonComponent;
    // DoubleCheck makes getActivityRetainedLifecycle return one lifecycle object for this
    // component's lifetime instead of a new one per call.
    activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
  }
  
  @Override
  public final ActivityComponentBuilder activityComponentBuilder()
  {
    // A new DialogHelper is returned on each call and serves as the activity component builder
    // here.
    return new DialogHelper(singletonComponent, selfComponent);
  }
  
  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle()
  {
    return (ActivityRetainedLifecycle)activityRetainedLifecycleProvider.get();
  }
}
