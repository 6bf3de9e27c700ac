package com.welteza.app.model

/** The item the coupon's ordinar bet is placed on; null on an empty coupon. */
val CouponWrapper.selected: CouponItem?
    get() = coupon.ordinar.selected
