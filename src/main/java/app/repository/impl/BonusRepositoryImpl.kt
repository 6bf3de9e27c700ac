/*
 * Keeps a per-login bonuses snapshot in storage and exposes flows built from it. Each action reads
 * the current user's snapshot, saves a changed copy, then bumps lastUpdateTime. The snapshot flow
 * combines the user flow, that timestamp and a snapshot coroutine that is handed this repository.
 * Both exposed flows are built from that snapshot flow in init.
 */
package app.repository.impl

import app.contracts.BonusesSnapshotStore
import app.domain.auth.BonusController
import app.domain.auth.UserSession
import app.storage.BonusesSnapshotCacheStorage
import com.welteza.app.model.Bonus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class BonusRepositoryImpl(
    userRepository: UserRepositoryImpl,
    storage: BonusesSnapshotCacheStorage,
) : BonusController {

    private val userRepository: UserSession = userRepository
    internal val storage: BonusesSnapshotStore = storage

    // Updated after every stored snapshot change so the combined flows re-emit.
    private val lastUpdateTime = MutableStateFlow(System.currentTimeMillis())

    private val bonusesFlow: NewBonusesIdsFlow

    val combinedFlow: Flow<Boolean>

    init {
        val snapshotFlow = combine(
            userRepository.userFlow,
            lastUpdateTime,
            BonusesSnapshotFlowCoroutine(bonusesRepository = this)
        )

        bonusesFlow = NewBonusesIdsFlow(upstream = snapshotFlow)

        // Passes each latest pair of timestamp and snapshot value through the notification filter
        // to get a Boolean; combine emits only after every source has emitted at least once.
        combinedFlow = combine(lastUpdateTime, snapshotFlow, NewBonusesHasNotificationFilter()::invoke)
    }

    override fun getBonusRouter(): NewBonusesIdsFlow = bonusesFlow

    /**
     * Marks the stored snapshot as viewed; when the user has no snapshot, nothing is saved and the
     * timestamp is left alone, so no flow re-emits.
     */
    override fun show() {
        val userId = getUserId()
        val lastSnapshot = storage.getBonusesSnapshot(userId)
        if (lastSnapshot == null) {
            return
        } else {
            val newSnapshot = lastSnapshot.copy(
                wasViewed = true
            )
            storage.saveBonusesSnapshot(newSnapshot)
            lastUpdateTime.value = System.currentTimeMillis()
        }
    }

    override fun hide() {
        val userId = getUserId()
        val lastSnapshot = storage.getBonusesSnapshot(userId)
        if (lastSnapshot == null) {
            return
        } else {
            // Merges all new IDs into the base set and empties the new set. For example, new {a}
            // and base {b} become new {} and base {a, b}.
            val updatedBaseBonusIds = lastSnapshot.newBonusIds + lastSnapshot.baseBonusIds
            val newSnapshot = lastSnapshot.copy(
                newBonusIds = emptySet(),
                baseBonusIds = updatedBaseBonusIds
            )
            storage.saveBonusesSnapshot(newSnapshot)
            lastUpdateTime.value = System.currentTimeMillis()
        }
    }

    override fun activate(bonus: Bonus) {
        // Local bonuses return at once; only a server bonus's unique ID is tracked in the
        // snapshot.
        val bonusId = when (bonus) {
            is Bonus.LocalBonus -> return
            is Bonus.ServerBonus -> bonus.uniqueBonusId
        }
        val userId = getUserId()
        val lastSnapshot = storage.getBonusesSnapshot(userId)
        if (lastSnapshot == null) {
            return
        } else {
            // Moves one ID from the new set to the base set. Removing an ID that is not in the new
            // set does nothing, and adding an ID already in the base set changes nothing.
            val updatedNewBonusIds = lastSnapshot.newBonusIds.toMutableSet().also { it.remove(bonusId) }
            val updatedBaseBonusIds = lastSnapshot.baseBonusIds.toMutableSet().also { it.add(bonusId) }
            val newSnapshot = lastSnapshot.copy(
                newBonusIds = updatedNewBonusIds,
                baseBonusIds = updatedBaseBonusIds
            )
            storage.saveBonusesSnapshot(newSnapshot)
            lastUpdateTime.value = System.currentTimeMillis()
        }
    }

    /**
     * Login of the session's user, or null when the user, its info or its login is missing.
     */
    private fun getUserId(): String? {
        return userRepository.user?.info?.login
    }
}
