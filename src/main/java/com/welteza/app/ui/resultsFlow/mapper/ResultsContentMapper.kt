/*
 * Turns the results screen's states (loaded data, loading and failure) into rows for the flexible
 * list.
 */
package com.welteza.app.ui.resultsFlow.mapper

import com.welteza.app.model.Result
import com.welteza.app.uiCore.listCore.FlexibleItem

interface ResultsContentMapper {
    fun mapResults(results: List<Result>, query: String, date: Long): List<FlexibleItem>
    fun mapLoading(): List<FlexibleItem>
    fun mapError(throwable: Throwable): List<FlexibleItem>
}
