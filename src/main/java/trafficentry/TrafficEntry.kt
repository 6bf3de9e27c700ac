package trafficentry

import app.filter.IdFilter
import com.welteza.app.model.NetworkTrafficEntry

/**
 * One recorded request of a host on the network traffic step 2 screen. chosenMode is the screen's
 * selection when the row was built.
 */
data class TrafficEntry(
    val id: String,
    val url: String,
    val dateAndStatus: String,
    val exception: String,
    val type: String,
    val status: NetworkTrafficEntry.Status,
    val chosenMode: IdFilter,
)
