/*
 * KEY is compared with Firestore document ids to find the rivals document, and LIST_KEY names its
 * label-to-package map.
 */
package com.welteza.app.remote.keys

object RivalsSettingsKeys {
    const val KEY = "Rivals"

    const val LIST_KEY = "list"
}
