/*
 * Clears the line sports repository's cache when this view model is cleared.
 */
package com.welteza.app.ui.telteTix.sports

import com.welteza.app.repository.LineSportsRepository
import com.welteza.app.uiCore.BaseViewModel

class SportsTabsViewModel(
        private val lineSportsRepository: LineSportsRepository,
) : BaseViewModel() {

    override fun onCleared() {
        super.onCleared()
        lineSportsRepository.clearCache()
    }
}
