package com.welteza.app.model

/**
 * Where an amount input sits; analytics events send its name.
 */
enum class AmountViewFrom {
    COUPON_SCREEN,
    ORDINAR_DIALOG,
    DEFAULT_BET_DIALOG,
    DEFAULT_FAST_BET_DIALOG,
    DEFAULT_BET_STEP_PLUS_DIALOG,
    DEFAULT_BET_STEP_MINUS_DIALOG,
}
