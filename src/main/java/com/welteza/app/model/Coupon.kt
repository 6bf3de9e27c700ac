package com.welteza.app.model

import java.io.Serializable

/**
 * The coupon as the app shows it: its items and the ordinar, express and system bets built from
 * them.
 */
data class Coupon(
    val items: List<CouponItem>,
    val system: SystemBet,
    val express: Express,
    val ordinar: Ordinar,
) : Serializable
