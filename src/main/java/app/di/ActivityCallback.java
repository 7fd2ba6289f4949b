package app.di;

import android.view.LayoutInflater;

import app.compat.CompatActivity;
import app.compat.CompatDelegate;
import app.compat.CompatDelegateImpl;
import app.component.HostComponent;
import app.contextaware.ContextAvailableCallback;
import app.state.StateRegistry;

import dagger.hilt.internal.UnsafeCasts;

import in.drarotix.dealer.MainActivity;

/**
 * One callback type with two jobs, picked by callbackId. Id 0 handles MainActivity injection, and
 * any other id sets up the compat delegate.
 */
public final class ActivityCallback implements ContextAvailableCallback {
  public final CompatActivity activity;
  public final int callbackId;

  public ActivityCallback(CompatActivity activity, int callbackId) {
    this.callbackId = callbackId;
    this.activity = activity;

  }

  @Override
  public final void apply(HostComponent savedInstanceState) {
    switch (callbackId) {
      case 0:
        // MainActivity_GeneratedInjector injection
        MainActivity injectedActivity = (MainActivity) activity;
        // The injected flag makes this branch run once per activity even if the callback fires
        // again.
        if (!injectedActivity.injected) {
          injectedActivity.injected = true;
          ActivityEntryPoint entryPointInterface = (ActivityEntryPoint) injectedActivity.generatedComponent();
          MainActivity UnsafeActivity = UnsafeCasts.unsafeCast(injectedActivity);
        }
        break;
      default:
        // Installs the delegate's view factory and restores its state
        CompatActivity activit = activity;
        {
          CompatDelegate delegate = activit.getDelegate();
          CompatDelegateImpl delegateImpl = (CompatDelegateImpl) delegate;
          LayoutInflater inflater = LayoutInflater.from(delegateImpl.context);
          // A LayoutInflater accepts a factory only once and throws if one is set again, so the
          // delegate installs itself only when none is present.
          if (inflater.getFactory() == null) {
            inflater.setFactory2(delegateImpl);
          } else {
            inflater.getFactory2();
          }
          ((StateRegistry) activit.savedStateController.registry).consumeRestoredState("androidx:appcompat");
          // create() runs after the saved "androidx:appcompat" state has been consumed from the
          // registry.
          delegate.create();
        }
        break;

    }
  }
}
