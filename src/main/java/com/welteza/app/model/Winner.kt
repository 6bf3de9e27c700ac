/*
 * One winner row: list index, position, coupons, prize and ownership flag.
 */
package com.welteza.app.model

data class Winner(
    val indexInCommonList: Int,
    val position: Int,
    val couponsNumber: String,
    val prize: String,
    val isYours: Boolean
)
