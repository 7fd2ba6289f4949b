/*
 * Runs work when an activity's context becomes available: with id 0 it marks a MainActivity as
 * injected and fetches its generated component as an ActivityEntryPoint; any other id matches no
 * case and does nothing.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.UnsafeCasts;

import in.drarotix.dealer.MainActivity;

/**
 * Id 0 handles MainActivity injection once its context is available (appcompat's own delegate
 * set-up, the other id, is in ActivityCallbackLibraryCases.java).
 */
public final class ActivityCallback implements OnContextAvailableListener {
  public final AppCompatActivity activity;
  public final int callbackId;

  public ActivityCallback(AppCompatActivity activity, int callbackId) {
    this.callbackId = callbackId;
    this.activity = activity;

  }

  @Override
  public final void onContextAvailable(Context savedInstanceState) {
    switch (callbackId) {
      case 0:
        // MainActivity_GeneratedInjector injection
        MainActivity injectedActivity = (MainActivity) activity;
        // The flag is set before the component lookup, so a repeated callback for the same
        // activity skips this block, even if the lookup below threw.
        if (!injectedActivity.injected) {
          injectedActivity.injected = true;
          ActivityEntryPoint entryPointInterface = (ActivityEntryPoint) injectedActivity.generatedComponent();
          MainActivity UnsafeActivity = UnsafeCasts.unsafeCast(injectedActivity);
        }
        break;

    }
  }
}
