/*
 * Contract that turns sports-tab state into list rows: one method for loaded data, one for a
 * failure and one for the loading phase, where the sport list may be null.
 */
package com.welteza.app.ui.telteTix.sports.mapper

import com.welteza.app.model.LineChampionship
import com.welteza.app.model.Sport
import com.welteza.app.model.SportFilter
import com.welteza.app.uiCore.listCore.FlexibleItem

interface SportsTabContentMapper {

    fun mapSportList(
        sportList: List<Sport>,
        cachedAllSports: List<Sport>,
        champsForSportList: List<LineChampionship>,
        lineSportListFilter: List<SportFilter>
    ) : List<FlexibleItem>

    fun mapSportListError(throwable: Throwable): List<FlexibleItem>

    fun mapSportListLoading(sportList: List<Sport>?, cachedAllSports: List<Sport>, champsForSportList: List<LineChampionship>, lineSportListFilter: List<SportFilter>): List<FlexibleItem>

}
