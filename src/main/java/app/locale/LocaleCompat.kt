/*
 * Returns a configuration's primary locale: the first entry of the locale list on API 24 and
 * later, and the deprecated single locale field before that.
 */
package app.locale

import android.content.res.Configuration
import android.os.Build
import app.common.util.LocaleListHelper
import java.util.Locale

@Suppress("DEPRECATION")
internal fun Configuration.getLocaleCompat(): Locale =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        LocaleListHelper.first(locales) else locale
