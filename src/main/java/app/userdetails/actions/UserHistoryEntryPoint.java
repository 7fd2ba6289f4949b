package app.userdetails.actions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import in.drarotix.dealer.user_details_e_one.ui.InstalledEmiFragment;

/**
 * Empty Hilt entry point for InstalledEmiFragment, installed in FragmentComponent, with no accessors.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = InstalledEmiFragment.class)
@GeneratedEntryPoint
public interface UserHistoryEntryPoint {
}
