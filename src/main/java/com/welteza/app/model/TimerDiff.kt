/*
 * One countdown tick; diffSec rounds leftTimeMs to whole seconds, so 1499 gives 1.
 */
package com.welteza.app.model

import kotlin.math.roundToLong

data class TimerDiff(
    val leftTimeMs: Long,
    val passedTimeMs: Long,
    private val startDateMs: Long,
    private val endDateMs: Long
) {

    val diffSec: Long by lazy {
        (leftTimeMs / 1000.0).roundToLong()
    }

}
