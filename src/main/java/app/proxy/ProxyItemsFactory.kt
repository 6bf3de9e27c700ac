/*
 * Declares the contract for turning a proxy's state into settings list items.
 */
package app.proxy

import adapter.ListItem
import com.welteza.app.model.Proxy

interface ProxyItemsFactory {
    fun buildItems(proxy: Proxy): List<ListItem>
}
