package app.renrotec

import adapter.ListItem
import com.welteza.app.model.RenroTecTable

/**
 * Maps the loading, loaded and failed states of a winners table to items for one list.
 */
interface RenroTecItemsMapper {
    fun getPlaceholderItems(): List<ListItem>
    fun mapWinners(winnersTable: RenroTecTable): List<ListItem>
    fun mapError(throwable: Throwable): List<ListItem>
}
