/*
 * Suspends to list results for a sport id at a Long date.
 */
package com.welteza.app.repository

import com.welteza.app.model.Result

interface ResultsRepository {

    suspend fun getResults(sportId: Int, date: Long): List<Result>
}
