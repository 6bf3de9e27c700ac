/*
 * Marks a bonus as available either within one Period or without limit, serializable by both
 * kotlinx and Java.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
sealed class BonusAvailabilityPeriod : java.io.Serializable {

    @Serializable
    data class Limited(val period: Period) : BonusAvailabilityPeriod()

    @Serializable
    object Unlimited : BonusAvailabilityPeriod()
}
