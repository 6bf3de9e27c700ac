/*
 * Declares saving a snapshot and looking one up by a nullable key; the lookup may yield null.
 */
package app.contracts

import com.welteza.app.model.BonusesSnapshot

interface BonusesSnapshotStore {
    fun getBonusesSnapshot(key: String?): BonusesSnapshot?
    fun saveBonusesSnapshot(bonusesSnapshot: BonusesSnapshot)
}
