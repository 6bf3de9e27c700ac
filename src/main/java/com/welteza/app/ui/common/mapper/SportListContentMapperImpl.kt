/*
 * Turns a sport list into list items, marking as selected each sport whose id equals
 * selectedSportId. The popup variant reads the card type from the app environment's UI settings
 * and builds coloured or mono popup items. The toolbar variant always builds SportItem.
 */
package com.welteza.app.ui.common.mapper

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Sport
import com.welteza.app.model.forUISettings.UISportCardType
import com.welteza.app.model.getUITypeSet
import com.welteza.app.ui.common.item.SportItem
import com.welteza.app.ui.common.item.SportPopupColoredItem
import com.welteza.app.ui.common.item.SportPopupMonoItem
import com.welteza.app.uiCore.listCore.FlexibleItem

class SportListContentMapperImpl(
    private val olimpAppEnvironment: OlimpAppEnvironment,
) : SportListContentMapper {
    override fun mapSportListPopupWindow(
        sports: List<Sport>,
        selectedSportId: Int,
    ): List<FlexibleItem> {
        // The when is used as a value over COLORED and MONO, so a new card type will not compile
        // until it gets its own branch here.
        return when (olimpAppEnvironment.getUITypeSet().sportCardType) {
            // A selectedSportId that matches no sport leaves every item unselected. Sports that
            // share that id are all marked selected.
            UISportCardType.COLORED -> sports.map { sport ->
                SportPopupColoredItem(
                    sport = sport,
                    selected = sport.id == selectedSportId,
                )
            }
            UISportCardType.MONO -> sports.map { sport ->
                SportPopupMonoItem(
                    sport = sport,
                    selected = sport.id == selectedSportId,
                )
            }
        }
    }

    override fun mapSportListToolbar(
        sports: List<Sport>,
        selectedSportId: Int,
    ): List<FlexibleItem> {
        // Output order and length follow the input list, so an empty list gives an empty result.
        return sports.map { sport ->
            SportItem(
                sport = sport,
                selected = sport.id == selectedSportId,
            )
        }
    }
}
