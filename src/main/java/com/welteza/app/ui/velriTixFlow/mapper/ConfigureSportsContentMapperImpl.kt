package com.welteza.app.ui.velriTixFlow.mapper

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.SportFilter
import com.welteza.app.model.forUISettings.UISportCardType
import com.welteza.app.model.getUITypeSet
import com.welteza.app.ui.velriTixFlow.item.ConfigurableSportColoredItem
import com.welteza.app.ui.velriTixFlow.item.ConfigurableSportMonoItem
import com.welteza.app.uiCore.listCore.FlexibleItem

class ConfigureSportsContentMapperImpl(private val olimpAppEnvironment: OlimpAppEnvironment) :
    ConfigureSportsContentMapper {

    override fun mapSportList(sportList: List<SportFilter>?): List<FlexibleItem> {
        // A null input returns an empty list instead of failing.
        if (sportList == null) return emptyList()

        val items = mutableListOf<FlexibleItem>()

        sportList.forEachIndexed { index, sportFilter ->
            val isFirst = index == 0
            
            // This when is used as a value, so it must cover every UISportCardType. A new card
            // type will not compile until it is handled here.
            val item = when (olimpAppEnvironment.getUITypeSet().sportCardType) {
                UISportCardType.COLORED -> {
                    ConfigurableSportColoredItem(
                        sport = sportFilter.sport,
                        isFirst = isFirst,
                        filtered = sportFilter.filtered()
                    )
                }
                UISportCardType.MONO -> {
                    ConfigurableSportMonoItem(
                        sport = sportFilter.sport,
                        isFirst = isFirst,
                        filtered = sportFilter.filtered()
                    )
                }
            }

            items.add(item)
        }

        return items
    }
}
