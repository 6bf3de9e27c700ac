/*
 * Read-only access to the date selected on the results screen.
 */
package com.welteza.app.ui.resultsFlow

interface ResultsViewState {
    fun date(): Long
}
