/*
 * Turns captured network traffic into display items for one host. The list starts with
 * CrutchHorizontalItemDelegate, followed by one TrafficEntry for each matching HttpData, newest
 * first. Each entry's status line and Status come from the response if there is one. Without a
 * response they come from a recorded throwable, and with neither they are marked unknown.
 */
package traffic

import app.common.util.createLocalDateFormat
import app.filter.IdFilter
import app.match.list.CrutchHorizontalItemDelegate
import com.welteza.app.model.NetworkTraffic
import com.welteza.app.model.NetworkTrafficEntry
import http.logging.HttpData
import trafficentry.TrafficEntry
import java.util.Date

class TrafficEntryBuilderImpl : TrafficEntryBuilder {

    /**
     * Time of day with milliseconds, e.g. 14:03:07.125. One instance is shared by every call.
     */
    private val dateFormat = createLocalDateFormat("HH:mm:ss.SSS")

    override fun createEntries(
        host: String,
        selectMode: IdFilter,
        networkTraffic: NetworkTraffic
    ): ArrayList<Any> {
        val entries = ArrayList<Any>()

        // Added before any filtering, so even a host with no requests yields a list of one item.
        entries.add(CrutchHorizontalItemDelegate)

        // Keeps only exact host matches. HttpDataComparator puts the largest request timestamp
        // first.
        val httpDataList = networkTraffic.httpDataList
            .filter { it.request.host == host }
            .sortedWith(HttpDataComparator<HttpData>())

        if (httpDataList.isEmpty()) {
            return entries
        }

        for (httpData in httpDataList) {
            val request = httpData.request
            val time = dateFormat.format(Date(request.timestamp))
            val throwable = networkTraffic.throwableMap[httpData.id]

            val dateAndStatus: String
            val status: NetworkTrafficEntry.Status
            val httpResponse = httpData.response
            if (httpResponse != null) {
                var message = httpResponse.message
                val httpCode = httpResponse.code

                // A blank message becomes OK only for code 200. For example, 404 with a blank
                // message gives "• 404 • 14:03:07.125 • 85 ms".
                if (message.isBlank()) {
                    message = if (httpCode == 200) "OK" else ""
                }

                dateAndStatus = if (message.isBlank()) {
                    "• $httpCode • $time • ${httpResponse.time} ms"
                } else {
                    "• $httpCode $message • $time • ${httpResponse.time} ms"
                }

                // Any 2xx code, e.g. 204, counts as success; 301 or 500 count as failure.
                status = if (httpCode in 200..299) {
                    NetworkTrafficEntry.Status.SUCCESS
                } else {
                    NetworkTrafficEntry.Status.FAILURE
                }
            } else {
                // The throwable is looked up by the same id and is used only when no response
                // exists.
                if (throwable != null) {
                    // Duration is the pair's second value minus the request timestamp, e.g. 1500 -
                    // 1000 gives 500 ms.
                    val throwableTime = throwable.second - request.timestamp
                    dateAndStatus =
                        "• " + throwable.first::class.java.simpleName + " • $time • $throwableTime ms"
                    status = NetworkTrafficEntry.Status.FAILURE
                } else {
                    dateAndStatus = "• $time • no data yet"
                    status = NetworkTrafficEntry.Status.UNKNOWN
                }
            }

            // Each entry carries the caller's selectMode unchanged and an empty exception string.
            entries.add(
                TrafficEntry(
                    id = httpData.id,
                    url = request.url,
                    dateAndStatus = dateAndStatus,
                    exception = "",
                    type = request.method,
                    status = status,
                    chosenMode = selectMode
                )
            )
        }

        return entries
    }
}
