/*
 * Maps a raw channel string to the update channel name.
 */
package com.welteza.app.model

import app.common.util.StringUtils

fun String.toUpdateChannel(): String {
    // After trimming, a blank value or one matched by the containsText check becomes "apk"; others
    // pass through trimmed.
    return trim().run {
        when {
            StringUtils.containsText(this, "OLIMP.KZ") -> "apk"
            isBlank() -> "apk"
            else -> this
        }
    }
}
