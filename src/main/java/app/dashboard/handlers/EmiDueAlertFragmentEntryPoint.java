/*
 * Empty Hilt entry-point interface installed in FragmentComponent and linked to
 * EmiDueAlertFragment through OriginatingElement; it declares no accessor methods.
 */
package app.dashboard.handlers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import in.drarotix.dealer.dashboard.ui.EmiDueAlertFragment;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = EmiDueAlertFragment.class)
@GeneratedEntryPoint
public interface EmiDueAlertFragmentEntryPoint {
}
