package com.welteza.app.model

/**
 * Three values; exhaustive when expressions over it must cover each one.
 */
enum class BannerDisplay {
    LINE, LIVE, PROMO;

    companion object {
        /** The display a server name stands for, in any case; null for names it does not know. */
        fun fromString(name: String?): BannerDisplay? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
