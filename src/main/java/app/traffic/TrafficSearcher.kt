/*
 * Contract for turning a query and captured traffic into displayable list items.
 */
package app.traffic

import com.welteza.app.model.NetworkTraffic
import adapter.ListItem
interface TrafficSearcher {
    fun search(query: String, networkTraffic: NetworkTraffic): List<ListItem>
}
