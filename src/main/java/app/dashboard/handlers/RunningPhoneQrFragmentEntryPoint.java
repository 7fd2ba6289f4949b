/*
 * Empty Hilt entry-point interface installed in FragmentComponent and linked to
 * RunningPhoneQrFragment through OriginatingElement; it declares no accessor methods of its own.
 */
package app.dashboard.handlers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import in.drarotix.dealer.dashboard.ui.RunningPhoneQrFragment;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RunningPhoneQrFragment.class)
@GeneratedEntryPoint
public interface RunningPhoneQrFragmentEntryPoint {
}
