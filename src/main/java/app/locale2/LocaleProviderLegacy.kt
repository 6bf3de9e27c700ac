/*
 * Builds a fresh one-item snapshot from Locale.getDefault on every read.
 */
package app.locale2

import java.util.Locale

class LocaleProviderLegacy : LocaleProvider {

    override val current: LocaleSnapshot get()
        = LocaleSnapshot(listOf(LocaleItem(LocaleTag(Locale.getDefault()))))
}
