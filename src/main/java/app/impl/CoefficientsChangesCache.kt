/*
 * Keeps the latest coefficient changes per id in a concurrent map. getChanges only reads,
 * returning a nothingChanged fallback without storing it. findChanges passes the stored entry, or
 * null, to applyData and saves the result, so repeated calls build on each other.
 */
package app.impl

import app.actions.CoefficientsChangesStore
import app.drive.Coefficient
import com.welteza.app.model.CoefficientsChanges
import com.welteza.app.model.applyData
import java.util.concurrent.ConcurrentHashMap

class CoefficientsChangesCache : CoefficientsChangesStore {

    // id -> CoefficientsChanges
    private val changesById = ConcurrentHashMap<String, CoefficientsChanges>()

    override fun getChanges(id: String, coefficient: Coefficient): CoefficientsChanges {
        return changesById[id] ?: CoefficientsChanges.nothingChanged(id, coefficient)
    }

    override fun findChanges(id: String, coefficient: Coefficient): CoefficientsChanges {
        val changes = changesById[id].applyData(id, coefficient)
        changesById[id] = changes
        return changes
    }

    override fun putChanges(id: String, coefficientsChanges: CoefficientsChanges) {
        changesById[id] = coefficientsChanges
    }

    override fun removeAll() {
        changesById.clear()
    }
}
