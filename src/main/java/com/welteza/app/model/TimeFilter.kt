/*
 * Time-range filters, each with an optional analytics value (null for ALL) and a window length in
 * hours worked out from the constant.
 */
package com.welteza.app.model

import java.util.Calendar

enum class TimeFilter(val analyticsValue: String?) {
    ALL(null),
    TODAY("TODAY"),
    FOR_2H("FOR_2H"),
    FOR_6H("FOR_6H"),
    FOR_12H("FOR_12H"),
    FOR_24H("FOR_24H"),
    FOR_3D("FOR_3D"),
    FOR_WEEK("FOR_WEEK");

    val hours: Int
        get() = when (this) {
            ALL -> 0
            // hours left until the end of the current day, at least one
            TODAY -> (23 - Calendar.getInstance().get(Calendar.HOUR_OF_DAY)).let { if (it < 1) 1 else it }
            FOR_2H -> 2
            FOR_6H -> 6
            FOR_12H -> 12
            FOR_24H -> 24
            FOR_3D -> 24 * 3
            FOR_WEEK -> 24 * 7
        }
}
