/*
 * Supplies the technical info items to show; the list may be null.
 */
package app.mapping2

import com.welteza.app.model.TechInfoItem

interface TechInfoItemsProvider {
    fun items(): List<TechInfoItem>?
}
