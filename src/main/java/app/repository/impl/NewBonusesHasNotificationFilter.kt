/*
 * Reports whether a snapshot is flagged for notification; null snapshot or flag gives false,
 * screenId unused.
 */
package app.repository.impl

import com.welteza.app.model.BonusesSnapshot

class NewBonusesHasNotificationFilter {

    suspend operator fun invoke(
        screenId: Long,
        bonusesSnapshot: BonusesSnapshot?
    ): Boolean {
        return bonusesSnapshot?.hasNotification == true
    }
}
