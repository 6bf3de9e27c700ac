/*
 * Holds the RegisterSettings section name and the two field names that createRegisterSettings
 * reads.
 */
package com.welteza.app.remote.keys

object RegisterSettingsKeys {
    const val KEY = "RegisterSettings"
    const val CONFIRM_TEXT_KEY = "confirm_text"
    const val PROMO_ALIASES_KEY = "promo_aliases"
}
