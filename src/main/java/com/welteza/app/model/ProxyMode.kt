package com.welteza.app.model

/**
 * ADMIN and FIRESTORE come only as the default: the settings' numbers name ROTATOR and DEFAULT.
 */
enum class ProxyMode {
    ROTATOR, DEFAULT, ADMIN, FIRESTORE;

    companion object {
        fun fromInt(default: ProxyMode, proxyModeInt: Int?): ProxyMode {
            return when (proxyModeInt) {
                0 -> ADMIN
                1 -> FIRESTORE
                2 -> ROTATOR
                3 -> DEFAULT
                else -> default
            }
        }
    }
}
