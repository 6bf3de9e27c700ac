/*
 * Contract that turns sports and the main-matches filter into selectable sport items.
 */
package app.symetor

import app.drive.Sport
import app.ui.sport2.SportSelectItem
import com.welteza.app.model.MainMatchesFilter

interface SportSelectionMapper {

    fun mapSports(
        sports: List<Sport>,
        mainMatchesFilter: MainMatchesFilter
    ): ArrayList<SportSelectItem>
}
