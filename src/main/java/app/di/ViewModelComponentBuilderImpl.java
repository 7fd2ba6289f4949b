/*
 * Builder for the view model component: the activity component creates it with the singleton and
 * retained components, and callers then set the saved state handle and the lifecycle before
 * calling build, since both fields stay null until set.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

import com.bumptech.glide.c_2;

public final class ViewModelComponentBuilderImpl
  implements ViewModelComponentBuilder
{
  public final ActivityRetainedComponentImpl activityRetainedComponent;
  
  public SavedStateHandle savedStateHandle;
  
  public final SingletonComponentImpl singletonComponent;
  
  public ViewModelLifecycle viewModelLifecycle;
  
  public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent)
  {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
  
  @Override
  public final ViewModelComponent build()
  {
    // Both fields are handed to c_2.g with their classes before construction, but only the saved
    // state handle reaches ViewModelComponentImpl.
    c_2.g(SavedStateHandle.class, savedStateHandle);
    c_2.g(ViewModelLifecycle.class, viewModelLifecycle);
    return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle);
  }
  
  @Override
  public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle)
  {
    // Null is rejected at once with a NullPointerException, and returning this allows chained
    // calls.
    Objects.requireNonNull(savedStateHandle);
    this.savedStateHandle = savedStateHandle;
    return this;
  }
  
  @Override
  public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle)
  {
    Objects.requireNonNull(viewModelLifecycle);
    this.viewModelLifecycle = viewModelLifecycle;
    return this;
  }
}
