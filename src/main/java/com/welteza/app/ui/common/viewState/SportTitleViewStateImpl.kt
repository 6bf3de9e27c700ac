/*
 * Tracks the current sport's name and id: newSport sets both, and dropSport resets them, with
 * title() returning the name.
 */
package com.welteza.app.ui.common.viewState

import com.welteza.app.model.Sport

class SportTitleViewStateImpl : SportTitleViewState {
    private var sportName = ""
    /**
     * Integer.MIN_VALUE marks that no sport is set; sportId() returns it before newSport and after
     * dropSport.
     */
    private var sportId = Integer.MIN_VALUE

    override fun title() = sportName

    fun newSport(sport: Sport) {
        sportName = sport.name
        sportId = sport.id
    }

    fun dropSport() {
        sportId = Integer.MIN_VALUE
        sportName = ""
    }

    fun sportId() = sportId
}
