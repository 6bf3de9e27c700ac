/*
 * Two refresh intervals in milliseconds: 12 seconds and 2 minutes.
 */
package com.welteza.app.model

enum class BasketUpdateType(val timeInMillis: Long) {
    FREQUENTLY(12_000L),
    INFREQUENTLY(120_000L)
}
