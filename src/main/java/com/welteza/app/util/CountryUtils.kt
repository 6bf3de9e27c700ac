/*
 * Resolves a lowercase two-letter country code by trying the SIM country, then the network
 * country, then the first configured locale, and falls back to "ru" when none gives a
 * two-character value.
 */
package com.welteza.app.util

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

fun getCountryCode(context: Context): String {
    val telephonyManager: TelephonyManager? = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    // check TELEPHONY_SERVICE first
    (telephonyManager?.simCountryIso?.takeIf { it != null && it.length == 2 && true }
        ?: telephonyManager?.networkCountryIso?.takeIf { it != null && it.length == 2 && true })?.let { countryCode ->
        return countryCode.lowercase(Locale.getDefault())
    }

    // try just SDK value
    val sdkCountry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {        // SDK > 23
        // From API 24 the configuration holds a locale list, and only its first entry is
        // consulted.
        context.resources.configuration.locales[0].country
    } else {                 // SDK < 24
        context.resources.configuration.locale.country
    }

    // A locale's country can be empty or a three-digit region code, so only two-character values
    // are accepted.
    if (sdkCountry != null && sdkCountry.length == 2) {
        return sdkCountry.lowercase(Locale.getDefault())
    }

    //If all failed, return default "ru"
    return "ru"
}
