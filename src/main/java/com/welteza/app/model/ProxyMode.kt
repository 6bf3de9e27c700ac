package com.welteza.app.model

enum class ProxyMode {
    ADMIN, FIRESTORE, ROTATOR, DEFAULT;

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
