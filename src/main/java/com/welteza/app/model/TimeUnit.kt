/*
 * Time units ranked by order, from milliseconds up to years.
 */
package com.welteza.app.model

enum class TimeUnit(val order: Int) {
    MILLISECOND(0),
    SECOND(1),
    MINUTE(2),
    HOUR(3),
    DAY(4),
    MONTH(5),
    YEAR(6);

    companion object {
        /**
         * Keeps the units whose order lies between from and to inclusive, largest first, then
         * takes the first amount of them. For example, (SECOND, DAY, 2) yields DAY and HOUR.
         */
        fun getTimeUnitList(from: TimeUnit, to: TimeUnit, amount: Int?) =
            values()
                .filter { it.order in from.order..to.order }
                .sortedByDescending { it.order }
                .let { if (amount != null) it.take(amount) else it }
    }
}
