package com.welteza.app.ui.velriTixFlow.mapper

import com.welteza.app.model.SportFilter
import com.welteza.app.uiCore.listCore.FlexibleItem

interface ConfigureSportsContentMapper {

    /**
     * Maps each filter to one list item and keeps the input order.
     */
    fun mapSportList(sportList: List<SportFilter>?): List<FlexibleItem>
}
