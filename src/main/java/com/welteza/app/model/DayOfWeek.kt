/*
 * Maps each weekday name to its java.util.Calendar day constant.
 */
package com.welteza.app.model

import java.util.Calendar

enum class DayOfWeek(private val calendarConst: Int) {
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY),
    SUNDAY(Calendar.SUNDAY);
    
    companion object {
        /**
         * Matching is exact and case-sensitive through valueOf, so an unknown name such as
         * "monday" returns null instead of throwing.
         */
        fun getCalendarConst(name: String): Int? = try {
            DayOfWeek.valueOf(name).calendarConst
        } catch (e: IllegalArgumentException) {
            null
        }
    }
    
}
