package com.welteza.app.model

/**
 * Three values; exhaustive when expressions over it must cover each one.
 */
enum class BannerDisplay {
    LINE, LIVE, PROMO
}
