/*
 * Holds the GifSettings section name and the field names for since_version, the minimum and
 * maximum Android versions, and the list.
 */
package com.welteza.app.remote.keys

object GifSettingsKeys {
    const val KEY = "GifSettings"
    const val SINCE_VERSION_KEY = "since_version"
    const val MIN_ANDROID_KEY = "min_android"
    const val MAX_ANDROID_KEY = "max_android"
    const val LIST_KEY = "list"

}
