/*
 * Fetches match results for one sport on one day and maps them to Result models. Bad-request and
 * not-found replies come back as an empty list instead of an error.
 */
package com.welteza.app.repository.impl

import com.welteza.app.mapper.ResultsMapper
import com.welteza.app.model.Result
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.ResultsRepository
import com.welteza.app.util.createDateTimeFormatter
import com.welteza.app.util.formatDate
import com.work.api_common.exceptions.OlimpNetworkException

class ResultsRepositoryImpl(
    private val networkScopeV1Provider: NetworkScopeV1Provider,
    private val mapper: ResultsMapper

) : ResultsRepository {

    companion object {
        private const val DTF_PATTERN = "yyyy-MM-dd"
    }

    /**
     * Built once per repository and reused on every request to turn the Long date into a
     * year-month-day string.
     */
    private val requestSdf = createDateTimeFormatter(DTF_PATTERN)

    override suspend fun getResults(sportId: Int, date: Long): List<Result> {
        try {
            return networkScopeV1Provider.provideNetworkScopeV1().matchApi.getMatchesResults(
                date = date.formatDate(requestSdf),
                sportId = sportId
            ).let {
                mapper.mapFromResponse(sportId, it)
            }

        } catch (e: OlimpNetworkException) {

            // Only codes 400 and 404 count as "no results". Any other code, and any exception of
            // another type, propagates to the caller.
            return when (e.code) {
                400, // Bad Request
                404  // Not Found
                -> listOf()
                else
                -> throw e
            }
        }

    }
}
