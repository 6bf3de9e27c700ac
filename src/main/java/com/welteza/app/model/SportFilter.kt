package com.welteza.app.model

/**
 * Pairs a sport with whether the filter currently applies to it.
 */
interface SportFilter {
    val sport: Sport
    fun filtered(): Boolean
}
