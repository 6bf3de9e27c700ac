/*
 * Declares two mappings: a load failure into error page items, and a list of sports into sport
 * screens.
 */
package livematches

import app.drive.Sport
import adapter.PageItem
import app.sport.SportScreen

interface LiveScreenMapper {
    fun mapErrorToItems(throwable: Throwable): List<PageItem>
    fun mapToSportItems(sportList: List<Sport>): ArrayList<SportScreen>
}
