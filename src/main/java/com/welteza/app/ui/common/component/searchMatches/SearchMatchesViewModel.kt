/*
 * Receives search queries and the start and end of a search session.
 */
package com.welteza.app.ui.common.component.searchMatches

interface SearchMatchesViewModel {
    fun searchByQuery(query: String)
    fun searchStarted()
    fun searchEnded()
}
