/*
 * Builds the rows of a search list from a query, local link models and remote link strings.
 */
package search

import adapter.ListItem
import com.welteza.app.model.LinkModel

interface SearchItemsProvider {
    fun buildItems(
        query: String,
        local: List<LinkModel>,
        remote: List<String>,
    ): ArrayList<ListItem>
}
