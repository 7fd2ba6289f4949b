/*
 * Empty marker interface installed in the activity component for MainActivity; ActivityCallback
 * casts the generated component to this type.
 */
package app.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import in.drarotix.dealer.MainActivity;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface ActivityEntryPoint {
}
