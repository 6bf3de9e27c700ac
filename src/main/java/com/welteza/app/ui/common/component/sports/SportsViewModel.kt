/*
 * Contract the sports view component observes for title and list state, and calls with the sport
 * the user picks.
 */
package com.welteza.app.ui.common.component.sports

import androidx.lifecycle.LiveData
import com.welteza.app.model.Sport
import com.welteza.app.ui.common.viewState.SportListViewState
import com.welteza.app.ui.common.viewState.SportTitleViewState

interface SportsViewModel {
    val sportTitleViewState: LiveData<SportTitleViewState>
    val sportListViewState: LiveData<SportListViewState>

    fun selectSport(sport: Sport)
}
