package com.welteza.app.model

import com.welteza.app.kz.R

/**
 * This holds a dimension resource id, not pixels, so resolve it through Resources before use.
 */
enum class FastBetSource(
    val popupMarginTopResId: Int
) {
    OTHER(R.dimen.zeroSpace),
    VIDEO_FULLSCREEN(R.dimen.normalSpace)
}
