/*
 * Exposes sport filters as LiveData and changes them per sport or all at once.
 */
package com.welteza.app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.Sport
import com.welteza.app.model.SportFilter

interface LineSportListFilterRepository {

    val lineSportListFilterLiveData: LiveData<List<SportFilter>>

    fun proceedSport(sport: Sport)

    fun addOrRemoveAll()
}
