/*
 * Contract, implemented by AbstractMatchListBuilder, for building list items per card type or from
 * an error.
 */
package app.match.list2

import com.welteza.app.model.UIMatchCardType
import adapter.ListItem
interface MatchCardListProvider {

    fun createCardItems(uiMatchCardType: UIMatchCardType): List<ListItem>

    fun createErrorItems(throwable: Throwable): List<ListItem>

}
