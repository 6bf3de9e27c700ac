package quaritia

import com.welteza.app.model.CustomApiUrl
import adapter.ListItem
/**
 * Turns one custom API URL setting into the rows of its settings screen.
 */
interface CustomApiUrlItemsMapper {
    fun mapItems(customApiUrl: CustomApiUrl): List<ListItem>
}
