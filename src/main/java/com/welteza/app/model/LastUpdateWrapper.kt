/*
 * Pairs an optional LastUpdate with a flag saying whether a loading state should be shown, as a
 * Serializable value compared by both fields. default has no timestamp and asks for loading.
 */
package com.welteza.app.model

import java.io.Serializable

class LastUpdateWrapper(
    val lastUpdate: LastUpdate?,
    val emitLoading: Boolean,
) : Serializable {
    companion object {
        val default = LastUpdateWrapper(null, true)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastUpdateWrapper) return false

        if (lastUpdate != other.lastUpdate) return false
        if (emitLoading != other.emitLoading) return false

        return true
    }

    override fun hashCode(): Int {
        // A null lastUpdate hashes as 0.
        var result = lastUpdate?.hashCode() ?: 0
        result = 31 * result + emitLoading.hashCode()
        return result
    }


    override fun toString(): String {
        return "LastUpdateWrapper(lastUpdate=$lastUpdate, emitLoading=$emitLoading)"
    }

}
