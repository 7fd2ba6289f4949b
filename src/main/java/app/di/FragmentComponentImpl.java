/*
 * Fragment-level component that keeps the singleton and activity components, passes view model
 * factory lookups up to the activity, and builds dialog helpers on demand.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import in.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper;

import app.core.DialogHelper;
import app.dialog.SweetAlertDialogFactory;
import app.prefs.SharedPrefManager;

public final class FragmentComponentImpl
  extends FragmentComponentBase
{
  public final ActivityComponentImpl activityComponent;
  
  public final SingletonComponentImpl singletonComponent;
  
  public FragmentComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent)
  {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }
  
  public final DialogHelper newActivityComponentBuilder()
  {
    // Reads SharedPrefManager from the singleton component's DoubleCheck provider, so every helper
    // shares one manager, and pairs it with a new SweetAlertDialogHelper.
    return new DialogHelper((SharedPrefManager)singletonComponent.sharedPrefManagerProvider.get(), createSweetAlertDialogHelper());
  }
  
  public static SweetAlertDialogHelper createSweetAlertDialogHelper()
  {
    // Static and stateless, so every call builds a new helper and a new factory.
    return new SweetAlertDialogHelper(new SweetAlertDialogFactory(7));
  }
  
  /** The name BaseHiltFragment injects the SweetAlertDialogHelper by. */
  public static SweetAlertDialogHelper sweetAlertDialogHelper()
  {
    return createSweetAlertDialogHelper();
  }

  /** The view model factory BaseHiltFragment hands to the fragments it injects. */
  public final DefaultViewModelFactories.InternalFactoryFactory viewModelFactory()
  {
    return getHiltInternalFactoryFactory();
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
  {
    // Delegating to the activity component means fragments use the same view model names and
    // builder wiring as their activity.
    return activityComponent.getHiltInternalFactoryFactory();
  }
  
  @Override
  public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder()
  {
    // Returns a new builder on each call.
    return new ViewWithFragmentComponentBuilderImpl();
  }
}
