/*
 * Records a moment in milliseconds and works out how much of a wanted wait is still left since
 * then. createNow stamps the current clock. longAgo is a marker for which calculateDelay returns
 * zero. almostTheSame gives a value one millisecond earlier, which compares unequal to the
 * original.
 */
package com.welteza.app.model

import java.io.Serializable

class LastUpdate(
    private val timestamp: Long,
) : Serializable {
    companion object {
        val longAgo: LastUpdate = LastUpdate(timestamp = Long.MIN_VALUE + 1000)

        fun createNow(): LastUpdate {
            return LastUpdate(timestamp = System.currentTimeMillis())
        }
    }

    fun calculateDelay(targetDelay: Long): Long {
        if (targetDelay < 0) return 0

        if (this == longAgo) return 0

        var delay = targetDelay

        val timePassedSinceUpdate = System.currentTimeMillis() - timestamp
        // With a target of 5000, 2000 ms elapsed gives 3000 and 6000 ms elapsed gives 0. A
        // timestamp in the future makes the elapsed time negative, so the full 5000 is kept.
        delay = if (timePassedSinceUpdate > delay) {
            0
        } else if (timePassedSinceUpdate >= 0) {
            delay - timePassedSinceUpdate
        } else {
            delay
        }

        return delay
    }

    fun almostTheSame(): LastUpdate {
        return LastUpdate(timestamp = timestamp - 1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastUpdate) return false

        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        return timestamp.hashCode()
    }

    override fun toString(): String {
        return "LastUpdate(timestamp=$timestamp)"
    }


}
