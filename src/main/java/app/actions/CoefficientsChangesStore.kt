/*
 * Stores coefficient changes under string keys. It has two lookups, a put, and a removeAll that
 * clears everything.
 */
package app.actions

import com.welteza.app.model.CoefficientsChanges
import app.drive.Coefficient

interface CoefficientsChangesStore {
    fun getChanges(key: String, coefficient: Coefficient): CoefficientsChanges
    fun findChanges(key: String, coefficient: Coefficient): CoefficientsChanges
    fun putChanges(key: String, changes: CoefficientsChanges)
    fun removeAll()
}
