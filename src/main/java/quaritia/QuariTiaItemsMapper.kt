package quaritia

import com.welteza.app.model.QuariTia
import adapter.ListItem
/**
 * Turns one custom API URL setting into the rows of its settings screen.
 */
interface QuariTiaItemsMapper {
    fun mapItems(quariTia: QuariTia): List<ListItem>
}
