/*
 * Contract for turning a failure or a list of sports into list items for display.
 */
package brasaVio

import adapter.PageItem
import ui.matches.SportMatchesItem

import app.drive.Sport

interface ErrorMapper {
    fun mapError(throwable: Throwable): List<PageItem>
    fun mapToItems(sportList: List<Sport>): ArrayList<SportMatchesItem>
}
