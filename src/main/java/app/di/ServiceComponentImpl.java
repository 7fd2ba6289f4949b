/*
 * Service-scoped component that holds only a reference to the singleton component; it adds
 * ServiceInjector to Hilt's service component types and defines no methods of its own.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.service.ServiceInjector;

public final class ServiceComponentImpl
  implements ServiceComponent, GeneratedComponent, ServiceInjector
{
  public final SingletonComponentImpl singletonComponent;
  
  public ServiceComponentImpl(SingletonComponentImpl singletonComponent)
  {
    this.singletonComponent = singletonComponent;
  }
}
