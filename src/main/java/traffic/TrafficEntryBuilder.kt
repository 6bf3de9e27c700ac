/*
 * Declares how one host's captured traffic becomes a list of display items tagged with a filter
 * mode.
 */
package traffic

import app.filter.IdFilter
import com.welteza.app.model.NetworkTraffic

interface TrafficEntryBuilder {
    fun createEntries(
        host: String,
        selectMode: IdFilter,
        networkTraffic: NetworkTraffic
    ): ArrayList<Any>
}
