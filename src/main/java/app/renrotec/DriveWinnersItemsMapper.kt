package app.renrotec

import adapter.ListItem
import com.welteza.app.model.DriveWinnersTable

/**
 * Maps the loading, loaded and failed states of a winners table to items for one list.
 */
interface DriveWinnersItemsMapper {
    fun getPlaceholderItems(): List<ListItem>
    fun mapWinners(winnersTable: DriveWinnersTable): List<ListItem>
    fun mapError(throwable: Throwable): List<ListItem>
}
