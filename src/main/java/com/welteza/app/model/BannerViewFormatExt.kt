package com.welteza.app.model

import adminapi.model.BannerViewFormat

/**
 * Fallback size per format: UI_HORIZONTAL is 420 by 150, the other two are square.
 */
val BannerViewFormat.defaultWidth: Int
    get() = when (this) {
        BannerViewFormat.SQUARE -> 150
        BannerViewFormat.UI_HORIZONTAL -> 420
        BannerViewFormat.UI_BIG -> 90
    }

val BannerViewFormat.defaultHeight: Int
    get() = when (this) {
        BannerViewFormat.SQUARE -> 150
        BannerViewFormat.UI_HORIZONTAL -> 150
        BannerViewFormat.UI_BIG -> 90
    }
