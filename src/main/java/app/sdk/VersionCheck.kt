/*
 * Reports whether the device is API 35 or newer, or a matching preview build; first access to the
 * object also runs ExtensionVersions queries on API 30 and up.
 */
package app.sdk

import android.os.Build
import sdkext.ExtensionVersions
import java.util.Locale

/**
 * Helper class to check the version of Android on the device.
 */
object VersionCheck {

    @JvmStatic
    fun isVanillaIceCreamOrLater() = when {
        // Below 35, only a non-release API 34 build qualifies, and only when its codename sorts at
        // or after VANILLAICECREAM, ignoring case.
        Build.VERSION.SDK_INT < 35 -> Build.VERSION.SDK_INT >= 34 && Build.VERSION.CODENAME != "REL" &&
            Build.VERSION.CODENAME.uppercase(Locale.ROOT) >= "VanillaIceCream".uppercase(Locale.ROOT)

        else -> true
    }

    init {
        if (Build.VERSION.SDK_INT >= 30) ExtensionVersions.query(Build.VERSION_CODES.R)
        if (Build.VERSION.SDK_INT >= 30) ExtensionVersions.query(Build.VERSION_CODES.S)
        if (Build.VERSION.SDK_INT >= 30) ExtensionVersions.query(Build.VERSION_CODES.TIRAMISU)
        if (Build.VERSION.SDK_INT >= 30) ExtensionVersions.query(1000000)
    }
}
