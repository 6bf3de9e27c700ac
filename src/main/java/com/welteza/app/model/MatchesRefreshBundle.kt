/*
 * Works out once, at construction, the delay before refreshing matches.
 */
package com.welteza.app.model

import java.io.Serializable

data class MatchesRefreshBundle(
    private val lastUpdate: LastUpdate?,
    private val targetDelay: Long,
    val emitLoading: Boolean
) : Serializable {
    /**
     * Computed only once, so later changes to time are not reflected. A null lastUpdate gives 0.
     */
    val delay = lastUpdate?.calculateDelay(targetDelay) ?: 0
}
