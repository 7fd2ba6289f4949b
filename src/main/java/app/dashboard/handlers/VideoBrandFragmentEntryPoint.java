/*
 * Empty Hilt entry-point interface installed in FragmentComponent and linked to VideoBrandFragment
 * through OriginatingElement; it declares no accessor methods.
 */
package app.dashboard.handlers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import in.drarotix.dealer.dashboard.ui.VideoBrandFragment;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = VideoBrandFragment.class)
@GeneratedEntryPoint
public interface VideoBrandFragmentEntryPoint {
}
