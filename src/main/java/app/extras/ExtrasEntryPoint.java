package app.extras;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import in.drarotix.dealer.userslist.ui.UsersListFragment;

/**
 * Empty Hilt entry point for UsersListFragment, installed in FragmentComponent, with no accessors.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = UsersListFragment.class)
@GeneratedEntryPoint
public interface ExtrasEntryPoint {
}
