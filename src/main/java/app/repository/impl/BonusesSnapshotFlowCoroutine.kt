/*
 * Computes and stores, per login, a snapshot that splits the user's server bonus ids into baseline
 * ones and newly accrued ones. It is used as a suspend function of a user and a long. Each call
 * compares the current server bonus ids with the stored snapshot and saves the result.
 */
package app.repository.impl

import com.welteza.app.model.Bonus
import com.welteza.app.model.BonusesSnapshot
import com.welteza.app.model.User

internal class BonusesSnapshotFlowCoroutine(private val bonusesRepository: BonusRepositoryImpl) :
    suspend (User?, Long) -> BonusesSnapshot? {

    override suspend fun invoke(p1: User?, p2: Long): BonusesSnapshot? {

        // No user means no snapshot is computed or saved.
        val user = p1 ?: return null
        val userLogin = user.info.login

        val newBonusesIds: Set<Long> = user.bonuses.mapNotNull {
            when (it) {
                is Bonus.LocalBonus -> null
                is Bonus.ServerBonus -> it.uniqueBonusId
            }
        }.toSet()

        val prevBonusesSnapshot = bonusesRepository.storage.getBonusesSnapshot(userLogin)

        // This is the first snapshot for this login. Every current id counts as baseline, so
        // nothing appears new and wasViewed starts true.
        return if (prevBonusesSnapshot == null) {
            BonusesSnapshot(
                login = userLogin,
                newBonusIds = emptySet(),
                baseBonusIds = newBonusesIds,
                lastAccrualMs = System.currentTimeMillis(),
                wasViewed = true,
            )

        } else {
            var lastAccrualMs = prevBonusesSnapshot.lastAccrualMs
            var wasViewed = prevBonusesSnapshot.wasViewed
            val baseBonusIds = prevBonusesSnapshot.baseBonusIds.intersect(newBonusesIds)
            val newBonusIds = prevBonusesSnapshot.newBonusIds.intersect(newBonusesIds)
            val viewedBonusIds = (newBonusesIds - baseBonusIds)

            // An id that is neither baseline nor previously new marks a fresh accrual. Example:
            // base {1,2}, new {3} and current {2,3,4} give base {2} and new {3,4}, and id 4 resets
            // the time and clears wasViewed.
            if ((viewedBonusIds - newBonusIds).isNotEmpty()) {
                lastAccrualMs = System.currentTimeMillis()
                wasViewed = false
            }

            BonusesSnapshot(
                login = userLogin,
                newBonusIds = viewedBonusIds,
                baseBonusIds = baseBonusIds,
                lastAccrualMs = lastAccrualMs,
                wasViewed = wasViewed,
            )
        }
            .also {
                // Both branches are saved, so the next call compares against this result.
                bonusesRepository.storage.saveBonusesSnapshot(it)
            }

    }
}
