/*
 * Serializable per-login snapshot of bonus IDs that derives a combined ID set and a notification
 * flag.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class BonusesSnapshot(
    val login: String,
    val newBonusIds: Set<Long>,
    val baseBonusIds: Set<Long>,
    val lastAccrualMs: Long,
    val wasViewed: Boolean,
) {

    /**
     * Объединение новых и базовых ID бонусов
     */
    val bonusIds: Set<Long> = newBonusIds + baseBonusIds

    /**
     * True only when there is at least one new ID and it has not been viewed.
     */
    val hasNotification: Boolean = newBonusIds.isNotEmpty() && !wasViewed
}
