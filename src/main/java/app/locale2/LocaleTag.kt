/*
 * Adapts a java.util.Locale to LanguageTag via its BCP 47 tag.
 */
package app.locale2

import java.util.Locale

class LocaleTag(
    val locale: Locale,
) : LanguageTag {

    override fun languageTag(): String
        = locale.toLanguageTag()
}
