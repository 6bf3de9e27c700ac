/*
 * Holds a time span split into per-unit counts, with its start and end timestamps and sign, and
 * picks out its non-zero units. The highest non-zero unit is fixed at construction and bounds the
 * unit list that getMeaningfulValues scans.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class Period(
        val milliseconds: Long,
        val seconds: Long,
        val minutes: Long,
        val hours: Long,
        val days: Long,
        val months: Long,
        val years: Long,
        val startDateMs: Long,
        val endDateMs: Long,
        val type: Type,
) : java.io.Serializable {
    enum class Type { POSITIVE, NEGATIVE }

    /**
     * Tests from YEAR downward and takes the first non-zero field, so days=3, hours=5 gives DAY;
     * an all-zero period falls back to MILLISECOND.
     */
    private val highestTimeUnit: TimeUnit = when {
        years != 0L -> TimeUnit.YEAR
        months != 0L -> TimeUnit.MONTH
        days != 0L -> TimeUnit.DAY
        hours != 0L -> TimeUnit.HOUR
        minutes != 0L -> TimeUnit.MINUTE
        seconds != 0L -> TimeUnit.SECOND
        milliseconds != 0L -> TimeUnit.MILLISECOND
        else -> TimeUnit.MILLISECOND
    }

    private val highestTimeUnitValue: Long = getValueBy(highestTimeUnit)

    private fun getValueBy(timeUnit: TimeUnit): Long = when (timeUnit) {
        TimeUnit.MILLISECOND -> milliseconds
        TimeUnit.SECOND -> seconds
        TimeUnit.MINUTE -> minutes
        TimeUnit.HOUR -> hours
        TimeUnit.DAY -> days
        TimeUnit.MONTH -> months
        TimeUnit.YEAR -> years
    }

    /**
     * Generates [Map] with non-zero meaningful time units.
     * @param [amount] max items size in map
     */
    fun getMeaningfulValues(amount: Int, outOf: Int, minTimeUnit: TimeUnit): Map<TimeUnit, Long> {
        val result = mutableMapOf<TimeUnit, Long>()

        // The candidate units come from TimeUnit.getTimeUnitList, bounded by minTimeUnit, the
        // highest non-zero unit and outOf; that list's order decides which units are kept first.
        val timeUnitList = TimeUnit.getTimeUnitList(minTimeUnit, highestTimeUnit, outOf)

        for (index in timeUnitList.indices) {
            val timeUnit = timeUnitList[index]

            val value = getValueBy(timeUnit)

            // Zero-valued units are skipped, so they never count toward amount.
            if (value != 0L) {
                result[timeUnit] = value
            }

            // Checked after each unit, so the map stops growing once it holds amount entries; a
            // negative amount never matches, and every non-zero unit in the list is kept.
            if (result.size == amount) break
        }

        return result
    }

    companion object {
        private val defaultZero: Period = Period(
                milliseconds = 0,
                seconds = 0,
                minutes = 0,
                hours = 0,
                days = 0,
                months = 0,
                years = 0,
                startDateMs = 0,
                endDateMs = 0,
                type = Type.POSITIVE
        )
    }
}
