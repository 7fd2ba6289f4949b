package app.auth.listeners;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import in.drarotix.dealer.auth.ui.LockScreenFragment;

/**
 * Empty Hilt entry point for LockScreenFragment, installed in FragmentComponent, with no accessors.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LockScreenFragment.class)
@GeneratedEntryPoint
public interface AuthSetupEntryPoint {
}
