/*
 * Builds one selectable item per sport, keeping input order, and marks the sport whose id matches
 * the filter.
 */
package app.symetor

import app.drive.Sport
import app.ui.sport2.SportSelectItem
import com.welteza.app.model.MainMatchesFilter

class SportSelectionMapperImpl : SportSelectionMapper {

    override fun mapSports(
        sports: List<Sport>,
        mainMatchesFilter: MainMatchesFilter
    ): ArrayList<SportSelectItem> =
        ArrayList<SportSelectItem>(sports.size).apply {
            sports.forEach { sport ->
                add(
                    SportSelectItem(
                        sport = sport,
                        selected = mainMatchesFilter.sportId?.let { sport.id == it } ?: false
                    )
                )
            }
        }
}
