package com.welteza.app.model

import java.io.Serializable

/**
 * The ordinar bet of a coupon: the one item it is placed on, or null on an empty coupon.
 */
data class Ordinar(
    val selected: CouponItem?,
) : Serializable
