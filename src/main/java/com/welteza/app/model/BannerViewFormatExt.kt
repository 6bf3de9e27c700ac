package com.welteza.app.model

import adminapi.model.BannerViewFormat

/**
 * Fallback size per format: the horizontal formats (UI_HORIZONTAL, RECTANGLE) are 420 by 150, the
 * square ones 150 by 150, and the small ones (UI_BIG, SMALL_SQUARE...) 90 by 90.
 */
val BannerViewFormat.defaultWidth: Int
    get() = when (this) {
        BannerViewFormat.SQUARE, BannerViewFormat.SQUARE_WITH_BACKGROUND -> 150
        BannerViewFormat.UI_HORIZONTAL, BannerViewFormat.RECTANGLE -> 420
        BannerViewFormat.UI_BIG, BannerViewFormat.SMALL_SQUARE,
        BannerViewFormat.SMALL_SQUARE_WITHOUT_BACKGROUND -> 90
    }

val BannerViewFormat.defaultHeight: Int
    get() = when (this) {
        BannerViewFormat.SQUARE, BannerViewFormat.SQUARE_WITH_BACKGROUND -> 150
        BannerViewFormat.UI_HORIZONTAL, BannerViewFormat.RECTANGLE -> 150
        BannerViewFormat.UI_BIG, BannerViewFormat.SMALL_SQUARE,
        BannerViewFormat.SMALL_SQUARE_WITHOUT_BACKGROUND -> 90
    }
