package holder;

import android.content.Context;

import app.di.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import in.drarotix.dealer.di.RetrofitNetworkModule;

/**
 * Supplies the application's singleton component to Hilt's ApplicationComponentManager
 * (ApplicationClass builds it with kind 12 and the application itself).
 */
public final class ServiceHolder implements ComponentSupplier {
    public final int kind;
    public final Object owner;

    public ServiceHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        // Kind 12: the singleton component over the application context and the network module.
        return new SingletonComponentImpl(new ApplicationContextModule((Context) owner), new RetrofitNetworkModule());
    }
}
