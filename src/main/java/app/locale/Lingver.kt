/*
 * Holds the locale storage, the context updater and the current locale in a process-wide
 * singleton; instance must be assigned before getInstance is called.
 */
package app.locale

import localestore.LocaleStorage
import localestore.LocaleStorageImpl
import localeutil.ContextLocaleUpdater
import java.util.Locale

internal class Lingver(storage: LocaleStorageImpl, val resources: ContextLocaleUpdater) {
    val storage: LocaleStorage = storage

    var locale: Locale = defaultLocale

    companion object {
        /**
         * Captured once, when the companion is first initialized; later changes to the JVM default
         * are not seen.
         */
        val defaultLocale: Locale = Locale.getDefault()

        @JvmField
        var instance: Lingver? = null

        fun getInstance(): Lingver =
            instance ?: error("Lingver should be initialized first")
    }
}
