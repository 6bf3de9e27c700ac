/*
 * Builds the list rows for each state of the results screen. Loaded results are filtered by the
 * search query and wrapped as ResultItems. An empty input and an empty filtered output each become
 * a single not-found ErrorItem with its own title and message and no button. Loading returns a
 * fixed set of placeholders, and a failure becomes one error item built from the throwable by the
 * shared helper and message handler.
 */
package com.welteza.app.ui.resultsFlow.mapper

import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.Result
import com.welteza.app.ui.common.item.ErrorItem
import com.welteza.app.ui.resultsFlow.item.ResultItem
import com.welteza.app.ui.resultsFlow.item.ResultLoadItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.createErrorItemForThrowable

class ResultsContentMapperImpl(
    private val errorMessageHandler: ErrorMessageHandler,
) : ResultsContentMapper {

    /**
     * Built once per mapper and returned by every mapLoading call, so the loading state always
     * shows these same four placeholder rows.
     */
    private val cachedLoadItems: List<FlexibleItem> = listOf(
        ResultLoadItem(),
        ResultLoadItem(),
        ResultLoadItem(),
        ResultLoadItem(),
    )

    override fun mapResults(results: List<Result>, query: String, date: Long): List<FlexibleItem> {
        if (results.isEmpty()) {
            return ErrorItem(
                ErrorView.StateBuilder(R.attr.lottieNotFound)
                    .withTitleAndMessage(R.string.empty_results_title, R.string.empty_results_message)
                    .withButtonVisibility(false)
                    .create()
            ).asList()
        }

        val items = mutableListOf<FlexibleItem>()

        results.forEach { result ->
            if (filter(result, query)) {
                items.add(ResultItem(result))
            }
        }

        // Results existed but none matched the query, so the not-found text here differs from the
        // one used for an empty result list.
        if (items.isEmpty()) {
            return ErrorItem(
                ErrorView.StateBuilder(R.attr.lottieNotFound)
                    .withTitleAndMessage(R.string.err_not_found_title, R.string.err_not_found_message)
                    .withButtonVisibility(false)
                    .create()
            ).asList()
        }

        return items
    }

    override fun mapLoading(): List<FlexibleItem> = cachedLoadItems

    override fun mapError(throwable: Throwable): List<FlexibleItem> {
        return createErrorItemForThrowable(throwable, errorMessageHandler).asList()
    }

    private fun filter(result: Result, query: String): Boolean {
        // Queries shorter than three characters match everything. Otherwise a case-insensitive
        // substring match in any of the three text fields keeps the row. For example, "ab" keeps
        // all rows, while "cup" keeps only results with "cup" in any case in one of them.
        return query.length < 3 ||
                result.champAndMatchNames.contains(query, true) ||
                result.teamsNames.contains(query, true) ||
                result.mainResult.contains(query, true)
    }
}
