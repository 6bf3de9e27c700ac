package com.welteza.app.model

enum class ProxyMode {
    ROTATOR, DEFAULT;

    companion object {
        fun fromInt(default: ProxyMode, proxyModeInt: Int?): ProxyMode {
            return when (proxyModeInt) {
                2 -> ROTATOR
                3 -> DEFAULT
                else -> default
            }
        }
    }
}
