/*
 * Picks once, when the object is initialised, the LocaleList provider on API 24+ or the legacy
 * one.
 */
package app.locale2

import android.os.Build

object LocaleProviders {

    @JvmField
    val provider: LocaleProvider = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> LocaleListProvider()
        else -> LocaleProviderLegacy()
    }
}
