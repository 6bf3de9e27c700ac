/*
 * Serializable referral summary: bonus text, activation flag, and deposit bonuses, each carrying
 * text and a Long date.
 */
package com.welteza.app.model

import java.io.Serializable

data class ReferralInfo(
        val bonusText: String,
        val activated: Boolean,
        val depositBonuses: List<DepositBonus>
) : Serializable {
    data class DepositBonus(
            val bonusText: String,
            val bonusDate: Long
    ) : Serializable
}
