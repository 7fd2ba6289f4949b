package app.userdetails.callbacks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import in.drarotix.dealer.user_details_e_two.ui.UserDetailsE2Fragment;

/**
 * Empty Hilt entry point for UserDetailsE2Fragment, installed in FragmentComponent, with no accessors.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = UserDetailsE2Fragment.class)
@GeneratedEntryPoint
public interface UserCallbacksEntryPoint {
}
