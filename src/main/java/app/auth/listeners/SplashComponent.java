package app.auth.listeners;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import in.drarotix.dealer.auth.ui.SplashFragment;

/**
 * Empty Hilt entry point for SplashFragment, installed in FragmentComponent, with no accessors.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SplashFragment.class)
@GeneratedEntryPoint
public interface SplashComponent {
}
