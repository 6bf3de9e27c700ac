/*
 * Pairs each coupon refresh mode with a delay in milliseconds: 10000 or 120000.
 */
package com.welteza.app.model

enum class CouponRefreshType(val updateDelay: Long) {
    FREQUENTLY(10 * 1000),
    INFREQUENTLY(120 * 1000)
}
