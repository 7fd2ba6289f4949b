/*
 * Application subclass that owns the Hilt application component manager and resolves the generated
 * component once in onCreate, before calling the framework's own startup. The manager is created
 * with a ServiceHolder that wraps this instance, and both component methods delegate to that
 * manager.
 */
package in.drarotix.dealer;

import holder.ServiceHolder;

import android.app.Application;

import app.di.AppEntryPoint;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

@HiltAndroidApp
public final class ApplicationClass extends Application implements GeneratedComponentManagerHolder {
    /**
     * Created at construction with a reference to this instance, so the manager already exists
     * when onCreate asks it for the component.
     */
    public final ApplicationComponentManager hiltComponentManager = new ApplicationComponentManager(new ServiceHolder(12, this));
    public boolean injected = false;

    @Override
    public final GeneratedComponentManager componentManager() {
        return hiltComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return hiltComponentManager.generatedComponent();
    }


    @Override
    public final void onCreate() {
        // Resolve the generated component once, before the application starts.
        if (!injected) {
            // The flag is set before the component is resolved, so any later call to onCreate
            // skips the whole block.
            injected = true;
            // The cast holds only if the generated component implements AppEntryPoint; otherwise
            // it throws ClassCastException during startup.
            AppEntryPoint appEntryPoint = ((AppEntryPoint) generatedComponent());
            ApplicationClass app = UnsafeCasts.<ApplicationClass>unsafeCast(this);
        }
        super.onCreate();
    }
}
