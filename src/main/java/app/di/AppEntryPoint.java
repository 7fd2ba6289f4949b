/*
 * Empty entry point installed in the singleton component and tied to ApplicationClass;
 * SingletonComponentBase implements it.
 */
package app.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import in.drarotix.dealer.ApplicationClass;

@OriginatingElement(
    topLevelClass = ApplicationClass.class
)
@InstallIn({SingletonComponent.class})
@GeneratedEntryPoint
public abstract interface AppEntryPoint
{
}
