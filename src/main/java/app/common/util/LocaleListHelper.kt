/*
 * Gives the locale at index zero of a locale list.
 */
package app.common.util

import android.os.LocaleList
import java.util.Locale

object LocaleListHelper {
    fun first(locales: LocaleList): Locale = locales.get(0)
}
