/*
 * Holds the results screen's query and date. They start as an empty query and the value of
 * nowForOnlyDate, and each setter overwrites its value.
 */
package com.welteza.app.ui.resultsFlow

import com.welteza.app.util.nowForOnlyDate

class ResultsViewStateImpl : ResultsViewState {

    private var query = ""
    private var date = nowForOnlyDate()

    override fun date(): Long {
        return date
    }

    fun query(): String {
        return query
    }

    fun newQuery(query: String) {
        this.query = query
    }

    fun newDate(date: Long) {
        this.date = date
    }
}
