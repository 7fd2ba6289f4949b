/*
 * Hilt module in the singleton component that loads the native library keys when the class is
 * initialized, which must happen before getKey's native code can run.
 */
package in.drarotix.dealer.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class RetrofitNetworkModule
{
    static{
        System.loadLibrary("keys");
    }

    public final native String getKey();

}
