/*
 * Lists coupon kinds with a position index and an analytics label, and ofPosition maps an index
 * back to its kind.
 */
package com.welteza.app.model

enum class CouponType(private val key: String,
                      val position: Int,
                      val analyticsValue: String
) {
    ORDINAR("ordinar", 0, "ordinar_bet"),
    EXPRESS("express", 1, "express"),
    SYSTEM("system", 2, "system");

    companion object {
        /**
         * Returns null for any position outside 0..2, such as 3 or -1. The mapping does not read
         * position, so both must change together.
         */
        fun ofPosition(position: Int): CouponType? {
            return when (position) {
                0 -> ORDINAR
                1 -> EXPRESS
                2 -> SYSTEM
                else -> null
            }
        }
    }
}
