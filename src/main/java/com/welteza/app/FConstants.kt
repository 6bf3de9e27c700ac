/*
 * Shared path and topic constants for settings lookups, plus two feature switches that both return
 * false.
 */
package com.welteza.app

const val FIRESTORE_PROXY_TOPIC_PREFIX = "FS_KZ_PROXY"
const val INTERNAL_SETTINGS_PATH = "/AppSettings/InternalSettings/OlimpBetKZ"
const val PROXY_SETTINGS_PATH = "$INTERNAL_SETTINGS_PATH/ProxySettings"
const val COMMON_PATH = "/Common"

fun canShowStacktrace(): Boolean {
    return false
}

fun canClearIdentification(): Boolean {
    return false
}
