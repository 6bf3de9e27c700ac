/*
 * Holds the MenuSettings section name and the field names for its logged-in and logged-out
 * variants.
 */
package com.welteza.app.remote.keys

object MenuSettingsKeys {
    const val KEY = "MenuSettings"
    const val LOGGED_IN_KEY = "logged_in"
    const val LOGGED_OUT_KEY = "logged_out"
}
